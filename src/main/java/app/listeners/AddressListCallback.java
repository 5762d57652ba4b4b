/*
 * Handles the address list reply for the address selector. The progress indicator is hidden on
 * every outcome. A successful body is added to the activity's addresses and shown. An error
 * response shows a short toast, and a network failure shows the throwable's message.
 */
package app.listeners;

import android.widget.Toast;

import com.torvevo.retail.activity.AddressSelectorActivity;
import com.torvevo.retail.model.shippingAddress.ShippingAddressResponse;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressListCallback implements Callback<ShippingAddressResponse> {

    public final AddressSelectorActivity activity;

    public AddressListCallback(AddressSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ShippingAddressResponse> call, Response<ShippingAddressResponse> response) {
        activity.hideProgress();

        if (response.isSuccessful()) {
            // Appends to the existing list rather than replacing it. The reverse below then flips
            // the whole list, including any entries that were already in it.
            activity.addresses.addAll(response.body().getData());
            //Reverse the order of the loaded addresses
            Collections.reverse(activity.addresses);
            activity.addressAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ShippingAddressResponse> call, Throwable t) {
        activity.hideProgress();
        activity.showError(t.getLocalizedMessage());
    }

}
