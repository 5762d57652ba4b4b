/*
 * Handles the server's reply to updating an existing shipping address, in the same way
 * AddAddressCallback handles a new one. On success, RESULT_OK goes to the screen that opened
 * NewAddressActivity and the activity closes. An error status shows a short toast, and a transport
 * failure shows the exception message.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.model.editShippingAddress.EditAddressResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAddressCallback implements Callback<EditAddressResponse> {

    public final NewAddressActivity activity;

    @Override
    public void onResponse(Call<EditAddressResponse> call, Response<EditAddressResponse> response) {

        if (response.isSuccessful()) {

            activity.setResult(Activity.RESULT_OK);
            activity.finish();

        } else {

            Toast.makeText(activity.context, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<EditAddressResponse> call, Throwable t) {

        activity.showError(t.getLocalizedMessage());
    }

    public EditAddressCallback(NewAddressActivity activity) {
        this.activity = activity;
    }
}
