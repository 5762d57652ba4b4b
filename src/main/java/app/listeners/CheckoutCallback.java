package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torvevo.retail.activity.OrderConfirmationActivity;
import com.torvevo.retail.activity.PaymentWebViewActivity;
import com.torvevo.retail.model.checkout.CheckoutResponse;

import j.b_2;
import j.d0;
import j.d_2;

/**
 * Handles the checkout result for the chosen payment method; progress is hidden on every outcome.
 */
public class CheckoutCallback implements d_2<CheckoutResponse> {

    public final OrderConfirmationActivity activity;
    public final String paymentMethod;

    @Override
    public void a(b_2<CheckoutResponse> call, d0<CheckoutResponse> response) {

        OrderConfirmationActivity.setProgressVisible(activity, false);

        if (response.a()) {

            activity.checkOutProgressBar.setVisibility(View.GONE);

            // Cash on delivery completes directly, other methods go through the payment page
            if (paymentMethod.equals("cod")) {
                activity.showCheckoutComplete(response.b.getData().getOrderId());
            } else {

                String redirect_url = response.b.getData().getPaymentDetails().getRedirectUrl();
                // Request code 8 marks the payment page's return to OrderConfirmationActivity.
                activity.startActivityForResult(new Intent(activity.context, PaymentWebViewActivity.class).putExtra("redirect_url", redirect_url), 8);
            }

        } else {
            activity.showErrorMessage(activity.parseError(response.c), false);
        }
    }

    @Override
    public void a(b_2<CheckoutResponse> call, Throwable t) {

        OrderConfirmationActivity.setProgressVisible(activity, false);
        activity.showError(t.getLocalizedMessage());
    }

    public CheckoutCallback(OrderConfirmationActivity activity, String paymentMethod) {
        this.activity = activity;
        this.paymentMethod = paymentMethod;
    }
}
