/*
 * Completes the checkout request made from OrderConfirmationActivity, hiding the progress display
 * on every outcome. A successful cash-on-delivery checkout shows the finished order directly. Any
 * other successful payment method opens PaymentWebViewActivity with the redirect URL from the
 * server. An error body is parsed into an alert, and a transport failure shows the exception
 * message.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torvevo.retail.activity.OrderConfirmationActivity;
import com.torvevo.retail.activity.PaymentWebViewActivity;
import com.torvevo.retail.model.checkout.CheckoutResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutCallback implements Callback<CheckoutResponse> {

    public final OrderConfirmationActivity activity;
    /**
     * Payment method chosen for this checkout. Only "cod" takes the direct-completion branch; any
     * other value goes to the payment page. The value must not be null, because equals is called
     * on it.
     */
    public final String paymentMethod;

    @Override
    public void onResponse(Call<CheckoutResponse> call, Response<CheckoutResponse> response) {

        OrderConfirmationActivity.setProgressVisible(activity, false);

        if (response.isSuccessful()) {

            activity.checkOutProgressBar.setVisibility(View.GONE);

            // Cash on delivery completes directly, other methods go through the payment page
            if (paymentMethod.equals("cod")) {
                activity.showCheckoutComplete(response.body().getData().getAttribute().orderId);
            } else {

                String redirect_url = response.body().getData().getAttribute().getRedirect();
                // The payment page's result returns to OrderConfirmationActivity under request
                // code 8.
                activity.startActivityForResult(new Intent(activity.context, PaymentWebViewActivity.class).putExtra("redirect_url", redirect_url), 8);
            }

        } else {
            activity.showAlert(activity.parseError(response.errorBody()), false);
        }
    }

    @Override
    public void onFailure(Call<CheckoutResponse> call, Throwable t) {

        OrderConfirmationActivity.setProgressVisible(activity, false);
        activity.showError(t.getLocalizedMessage());
    }

    public CheckoutCallback(OrderConfirmationActivity activity, String paymentMethod) {
        this.activity = activity;
        this.paymentMethod = paymentMethod;
    }
}
