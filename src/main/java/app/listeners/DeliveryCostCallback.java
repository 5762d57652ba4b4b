/*
 * Applies the delivery cost reply on the order confirmation screen. A successful body sets
 * shippingCost, shows it, and recomputes deliveryCost and grandTotal from the cart total and the
 * selected commission. An error response or a network failure disables the submit button, so the
 * order cannot be submitted without a shipping cost.
 */
package app.listeners;

import android.widget.Toast;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.OrderConfirmationActivity;
import com.torvevo.retail.model.deliveryCost.DeliveryCostResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryCostCallback implements Callback<DeliveryCostResponse> {

    public final OrderConfirmationActivity activity;

    public DeliveryCostCallback(OrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DeliveryCostResponse> call, Response<DeliveryCostResponse> response) {
        // Hidden first on every outcome, including the empty-body case.
        OrderConfirmationActivity.setProgressVisible(activity, false);
        if (response.isSuccessful()) {
            DeliveryCostResponse deliveryCostResponse = response.body();
            // A successful reply with no body leaves the totals and the submit button unchanged.
            if (deliveryCostResponse != null) {
                // Exceptional cost 5 plus shipping 45 gives 50. A cart of 1000 then makes deliveryCost
                // 1050, and a commission of 20 leaves grandTotal 1030.
                activity.shippingCost = deliveryCostResponse.getData().getAttribute().getTotalExceptionalCost() + deliveryCostResponse.getData().getAttribute().getTotalShippingCost();
                activity.tvTotalDeliveryCost.setText(activity.getString(R.string.show_price, activity.shippingCost));
                activity.deliveryCost = activity.cartTotal + activity.shippingCost;
                // Uses the commission selected when the response arrives. A later payment change
                // recomputes grandTotal in OrderConfirmItemSelectedListener.
                activity.grandTotal = activity.deliveryCost - activity.upfrontCommission;
                activity.tvFinalAmount.setText(activity.getString(R.string.show_price, activity.grandTotal));
            }
        } else {
            // An error reply disables submission and shows a generic toast, not the server's
            // message.
            activity.btnSubmitOrder.setEnabled(false);
            Toast.makeText(activity.context, "error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<DeliveryCostResponse> call, Throwable t) {
        OrderConfirmationActivity.setProgressVisible(activity, false);
        activity.btnSubmitOrder.setEnabled(false);
        activity.showError(t.getLocalizedMessage());
    }

}
