package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.model.shippingAddress.ShippingAddressResponse;

import j.b_2;
import j.d0;
import j.d_2;

/**
 * Handles the create result. On the first branch the caller gets RESULT_OK and this screen closes.
 * Otherwise a toast appears and the form stays.
 */
public class AddAddressCallback implements d_2<ShippingAddressResponse> {

    public final NewAddressActivity activity;

    @Override
    public void a(b_2<ShippingAddressResponse> call, d0<ShippingAddressResponse> response) {

        if (response.a()) {

            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(b_2<ShippingAddressResponse> call, Throwable t) {

        activity.showError(t.getLocalizedMessage());
    }

    public AddAddressCallback(NewAddressActivity activity) {
        this.activity = activity;
    }
}
