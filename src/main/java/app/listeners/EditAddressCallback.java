package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.model.editShippingAddress.EditAddressResponse;

import j.b_2;
import j.d0;
import j.d_2;

/**
 * Handles the edit result. On the first branch it returns RESULT_OK to the caller and closes.
 * Otherwise it shows a toast and leaves the form open.
 */
public class EditAddressCallback implements d_2<EditAddressResponse> {

    public final NewAddressActivity activity;

    @Override
    public void a(b_2<EditAddressResponse> call, d0<EditAddressResponse> response) {

        if (response.a()) {

            activity.setResult(Activity.RESULT_OK);
            activity.finish();

        } else {

            Toast.makeText(activity.context, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(b_2<EditAddressResponse> call, Throwable t) {

        activity.showError(t.getLocalizedMessage());
    }

    public EditAddressCallback(NewAddressActivity activity) {
        this.activity = activity;
    }
}
