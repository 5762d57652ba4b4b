/*
 * Shows one order passed in the "my_order" extra: its header fields, delivery address and phone, a
 * product list, and the totals. initActivity builds the product adapter before setting the layout,
 * binds the views, and then labelViews fills them. The subtotal is the sum of each product's sell
 * price times its quantity, and the total is that subtotal minus the upfront commission.
 */
package com.torvevo.retail.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.OrderDetails;
import com.torvevo.retail.model.order.ProductsItem;

import app.adapters.ProductDetailsAdapter;

public class OrderDetailsActivity extends BaseActivity {

    public Context context;

    public OrderDetails orderDetails;
    public TextView tvOrderId;
    public TextView tvPaymentMethod;
    public TextView tvShippingMethod;
    public TextView tvOrderStatus;
    public TextView tvAddress;
    public TextView tvPostCode;
    public TextView tvPhone;
    public TextView tvSubTotal;
    public TextView tvUpfrontCommission;
    public TextView tvTotal;
    public RecyclerView rvProductList;
    public ProductDetailsAdapter productListAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        context = this;
        // Expects the intent to carry extras that include a "my_order" parcel.
        orderDetails = getIntent().getExtras().getParcelable("my_order");
        // If the order has no product list, the recycler is given a null adapter.
        if (orderDetails.getProducts() != null) {
            productListAdapter = new ProductDetailsAdapter(orderDetails.getProducts());
        }

        setContentView(R.layout.activity_order_details);
        setToolbarTitle(getString(R.string.label_order_details));
        setupToolbar();

        tvOrderId = findViewById(R.id.tvOrderId);
        tvPaymentMethod = findViewById(R.id.tvPaymentMethod);
        tvShippingMethod = findViewById(R.id.tvShippingMethod);
        tvOrderStatus = findViewById(R.id.tvOrderStatus);
        tvAddress = findViewById(R.id.tvAddress);
        tvPostCode = findViewById(R.id.tvPostCode);
        tvPhone = findViewById(R.id.tvPhone);
        tvSubTotal = findViewById(R.id.tvSubTotal);
        tvUpfrontCommission = findViewById(R.id.tvUpfrontCommission);
        tvTotal = findViewById(R.id.tvTotal);
        rvProductList = findViewById(R.id.rvProductList);

        rvProductList.setHasFixedSize(true);
        rvProductList.setLayoutManager(new LinearLayoutManager(context));
        rvProductList.setAdapter(productListAdapter);
        // Nested scrolling is turned off so the list scrolls together with its parent container.
        ViewCompat.setNestedScrollingEnabled(rvProductList, false);

        labelViews();
    }

    private void labelViews() {
        if (orderDetails != null) {
            tvOrderId.setText(orderDetails.getOrderId());
            tvPaymentMethod.setText(orderDetails.getPaymentMethod());
            tvShippingMethod.setText(orderDetails.getShippingMethod());
            tvOrderStatus.setText(orderDetails.getOrderStatus());
            tvAddress.setText(orderDetails.getDeliveryAddress().getAddress1());
            tvPostCode.setText(orderDetails.getDeliveryAddress().getPostCode());
            tvPhone.setText(orderDetails.getPhone());
            // The commission is displayed negated as a deduction, so 50 shows as -50 through
            // show_price.
            tvUpfrontCommission.setText(getString(R.string.show_price, orderDetails.getUpfrontCommission() * -1));

            // Example: 2 × 150 plus 1 × 100 gives a subtotal of 400, and with a commission of 50
            // the total is 350. Shipping is not part of either figure.
            double subTotal = 0.0;
            if (orderDetails.getProducts() != null) {
                for (ProductsItem item : orderDetails.getProducts()) {
                    int quantity = item.getQuantity();
                    double price = item.getAttribute().getPrice().getSell();
                    subTotal += (price * quantity);
                }
            }
            double afterCommission = subTotal - orderDetails.getUpfrontCommission();

            tvSubTotal.setText(getString(R.string.show_price, subTotal));
            tvTotal.setText(getString(R.string.show_price, afterCommission));
        }
    }
}
