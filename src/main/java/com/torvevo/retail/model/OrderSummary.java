/*
 * Holds one product line of an order summary: name, supplier id, quantity, sell price, discount,
 * tax and emi charge. It passes between Android components as a Parcelable. Setters fill it after
 * the empty constructor, and writeToParcel and the Parcel constructor move all seven values in one
 * fixed sequence.
 */
package com.torvevo.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSummary implements Parcelable {

    public static final Creator<OrderSummary> CREATOR = new Creator<OrderSummary>() {
        @Override
        public OrderSummary createFromParcel(Parcel in) {
            return new OrderSummary(in);
        }

        @Override
        public OrderSummary[] newArray(int size) {
            return new OrderSummary[size];
        }
    };

    public String productName;
    public int supplierId, productQuantity;
    public double productSellPrice, discount, tax, emiCharge;


    public OrderSummary() {

    }

    /**
     * Reads the name, then the two ints, then the four doubles, in the order writeToParcel writes
     * them; a changed type or position on either side corrupts every value after it.
     */
    public OrderSummary(Parcel in) {
        productName = in.readString();
        supplierId = in.readInt();
        productQuantity = in.readInt();
        productSellPrice = in.readDouble();
        discount = in.readDouble();
        tax = in.readDouble();
        emiCharge = in.readDouble();
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setEmiCharge(double emiCharge) {
        this.emiCharge = emiCharge;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setProductSellPrice(double productSellPrice) {
        this.productSellPrice = productSellPrice;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public double getProductSellPrice() {
        return productSellPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeInt(supplierId);
        dest.writeInt(productQuantity);
        dest.writeDouble(productSellPrice);
        dest.writeDouble(discount);
        dest.writeDouble(tax);
        dest.writeDouble(emiCharge);
    }
}
