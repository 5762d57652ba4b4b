/*
 * Turns the cart into the inputs of the order confirmation screen when checkout is tapped. Each
 * cart item becomes an OrderSummary and adds its line total to the cart total and to both
 * commission sums. This lets the confirmation screen switch payment methods without recomputing.
 * The distinct supplier ids, the cart token and these values travel as intent extras under request
 * code 5.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torvevo.retail.activity.CartActivity;
import com.torvevo.retail.activity.OrderConfirmationActivity;
import com.torvevo.retail.model.OrderSummary;
import com.torvevo.retail.model.cart.ChildRelationship;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.checkout.CheckoutHelper;

public class CartCheckoutClickListener implements View.OnClickListener {

    public final CartActivity activity;

    public CartCheckoutClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<OrderSummary> summaryList = new ArrayList<>();
        // A set keeps each supplier once, even when that supplier has several items in the cart.
        Set<Integer> supplierSet = new HashSet<>();
        double cartTotal = 0;
        double codCommission = 0;
        double cardCommission = 0;

        for (ChildRelationship childRelationship : activity.cartItems) {
            String productName = childRelationship.getAttribute().getEn().getName();
            int supplierId = childRelationship.getSupplierId();
            int quantity = childRelationship.getQuantity();
            double discount = childRelationship.getAttribute().getPrice().getDiscountAmount();
            double tax = childRelationship.getAttribute().getPrice().getTaxAmount();
            // parseDouble throws on a missing or non-numeric EMI charge. That ends the click
            // before the confirmation screen starts.
            double emi = Double.parseDouble(childRelationship.getAttribute().getEmiCharge());
            double item_price = childRelationship.getProductPrice();
            double total_price = childRelationship.getQuantity() * item_price;
            cartTotal += total_price;

            // Commission is computed on each line total and then summed, so each line is capped on
            // its own. Two lines of 1000 at a flat 0.02 with a cap of 15 give 30, not 15.
            codCommission += CheckoutHelper.calculateCommission("cod", total_price);
            cardCommission += CheckoutHelper.calculateCommission("cards", total_price);

            OrderSummary summary = new OrderSummary();
            summary.setProductName(productName);
            summary.setSupplierId(supplierId);
            summary.setProductQuantity(quantity);
            summary.setProductSellPrice(total_price);
            summary.setDiscount(discount);
            summary.setTax(tax);
            summary.setEmiCharge(emi);

            summaryList.add(summary);
            supplierSet.add(supplierId);
        }

        ArrayList<Integer> supplierIds = new ArrayList<>(supplierSet);

        activity.startActivityForResult(new Intent(activity.context, OrderConfirmationActivity.class)
                .putExtra("cart_token", activity.cartToken)
                .putIntegerArrayListExtra("supplier_ids", supplierIds)
                .putExtra("cart_total", cartTotal)
                .putExtra("commission_cod", codCommission)
                .putExtra("commission_card", cardCommission)
                .putExtra("order_summary", summaryList), 5);
    }

}
