/*
 * Loads the saved addresses for the order confirmation screen. The progress indicator is hidden on
 * every outcome. A successful reply with a body goes to the activity's address list handling, and
 * a network failure only shows a toast with the throwable's message.
 */
package app.listeners;

import android.widget.Toast;

import com.torvevo.retail.activity.OrderConfirmationActivity;
import com.torvevo.retail.model.shippingAddress.ShippingAddressResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderConfirmShippingCallback implements Callback<ShippingAddressResponse> {

    public final OrderConfirmationActivity activity;

    public OrderConfirmShippingCallback(OrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ShippingAddressResponse> call, Response<ShippingAddressResponse> response) {
        activity.hideProgress();

        if (response.isSuccessful() && response.body() != null) {
            OrderConfirmationActivity.applyAddressList(activity, response.body().getData());
        } else {
            // Without a usable address list, the user is asked to add an address.
            OrderConfirmationActivity.showAddAddressPrompt(activity);
        }
    }

    @Override
    public void onFailure(Call<ShippingAddressResponse> call, Throwable t) {
        activity.hideProgress();
        // A network failure does not prompt for a new address, unlike a failed response.
        Toast.makeText(activity.context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

}
