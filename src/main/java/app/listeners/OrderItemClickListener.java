/*
 * Opens the details screen for a tapped order in the order list. It copies the order's id,
 * payment, status, customer, commission and shipping data into a new OrderDetails. All products of
 * all the order's suppliers are flattened into one list, and the object is sent as the my_order
 * extra.
 */
package app.listeners;

import android.content.Intent;

import com.torvevo.retail.activity.MyOrderActivity;
import com.torvevo.retail.activity.OrderDetailsActivity;
import com.torvevo.retail.model.OrderDetails;
import com.torvevo.retail.model.order.Order;
import com.torvevo.retail.model.order.ProductsItem;
import com.torvevo.retail.model.order.SuppliersItem;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.PageChangeListener;

public class OrderItemClickListener implements PageChangeListener {
    public final MyOrderActivity orderActivity;

    public OrderItemClickListener(MyOrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onPageChanged(int position) {
        // position must be a valid index into orderActivity.orders.
        Order order = orderActivity.orders.get(position);
        OrderDetails orderDetails = new OrderDetails();
        orderDetails.setOrderId(order.getId());
        orderDetails.setPaymentMethod(order.getAttribute().getPaymentMethod());
        orderDetails.setOrderStatus(order.getAttribute().getStatus().getTitle());
        orderDetails.setDeliveryAddress(order.getAttribute().getCustomer().getAddress());
        orderDetails.setUpfrontCommission(order.getAttribute().getTotalUpfrontCommission());
        orderDetails.setShippingMethod(order.getAttribute().getShippingMethod());
        orderDetails.setPhone(order.getAttribute().getCustomer().getPhone());
        List<ProductsItem> lineItems = new ArrayList<>();
        // Products keep supplier order. For example, a supplier with 2 products followed by one
        // with 1 product gives a list of 3.
        for (SuppliersItem supplier : order.getRelationships().getSuppliers()) {
            lineItems.addAll(supplier.getProducts());
        }
        orderDetails.setProducts(lineItems);
        // The activity's activity field serves as the Intent's context.
        orderActivity.startActivity(new Intent(orderActivity.activity,
                OrderDetailsActivity.class).putExtra("my_order", orderDetails));
    }
}
