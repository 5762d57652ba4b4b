/*
 * Carries one order's id, payment method, status, delivery address, shipping method, phone,
 * upfront commission and product list, and passes it between Android components as a Parcelable.
 * Callers fill it through the setters after the empty constructor. writeToParcel flattens the
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * sequence. That sequence, not the order the fields are declared in, is the contract, so a field
 * added on one side must be added at the same position on the other.
 */
package com.torvevo.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevo.retail.model.order.Address;
import com.torvevo.retail.model.order.ProductsItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"SameParameterValue", "unused"})
public class OrderDetails implements Parcelable {

    // Lets the platform rebuild instances and typed arrays from a Parcel; entries in a new array
    // start as null.
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel in) {
            return new OrderDetails(in);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };

    public String
            orderId,
            paymentMethod,
            orderStatus;
    public Address deliveryAddress;
    public String shippingMethod;
    public String phone;
    public double upfrontCommission;
    public List<ProductsItem> products;

    public OrderDetails() {

    }

    // Reads the values in exactly the order writeToParcel wrote them; a mismatch moves every later
    // read onto the wrong bytes.
    public OrderDetails(Parcel in) {
        orderId = in.readString();
        paymentMethod = in.readString();
        orderStatus = in.readString();
        deliveryAddress = (Address) in.readValue(Address.class.getClassLoader());
        upfrontCommission = in.readDouble();
        shippingMethod = in.readString();
        phone = in.readString();
        // Presence flag: 0x01 means a list follows, and any other value leaves products null, so a
        // null list stays null across the round trip instead of becoming empty.
        if (in.readByte() == 0x01) {
            products = new ArrayList<>();
            in.readList(products, ProductsItem.class.getClassLoader());
        } else {
            products = null;
        }
    }

    public void setUpfrontCommission(double upfrontCommission) {
        this.upfrontCommission = upfrontCommission;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProducts(List<ProductsItem> products) {
        this.products = products;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhone() {
        return phone;
    }

    public List<ProductsItem> getProducts() {
        return products;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public double getUpfrontCommission() {
        return upfrontCommission;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(paymentMethod);
        dest.writeString(orderStatus);
        dest.writeValue(deliveryAddress);
        dest.writeDouble(upfrontCommission);
        dest.writeString(shippingMethod);
        dest.writeString(phone);
        // Example: null products writes 0x00 and nothing else; an empty list writes 0x01 followed
        // by an empty list, and is read back as an empty ArrayList.
        if (products == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(products);
        }
    }
}
