/*
 * Handles the server's reply to creating a new shipping address from NewAddressActivity. If the
 * request succeeds, the activity closes with RESULT_OK. If the server returns an error status, a
 * short toast appears. If the request cannot reach the server, the exception message goes to the
 * activity's error display.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.model.shippingAddress.ShippingAddressResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressCallback implements Callback<ShippingAddressResponse> {

    public final NewAddressActivity activity;

    @Override
    public void onResponse(Call<ShippingAddressResponse> call, Response<ShippingAddressResponse> response) {

        if (response.isSuccessful()) {

            // RESULT_OK is set before finish() so that it reaches the activity that started this
            // screen.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ShippingAddressResponse> call, Throwable t) {

        activity.showError(t.getLocalizedMessage());
    }

    public AddAddressCallback(NewAddressActivity activity) {
        this.activity = activity;
    }
}
