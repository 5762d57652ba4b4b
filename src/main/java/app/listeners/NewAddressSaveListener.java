/*
 * Validates the address form of NewAddressActivity when save is clicked, then sends it to the
 * server. The field values are first copied onto the activity's own fields. Every check then runs,
 * so each bad input shows its error at the same time. Only when all checks pass is the body from
 * buildAddressJson sent, as an edit of the existing address or as a new one, with
 * EditAddressCallback or AddAddressCallback handling the reply.
 */
package app.listeners;

import android.util.Patterns;
import android.view.View;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.NewAddressActivity;

import java.util.regex.Pattern;

import app.checkout.CheckoutHelper;
import app.network.signing.ApiClient;
import com.google.gson.JsonObject;

public class NewAddressSaveListener implements View.OnClickListener {

    public final NewAddressActivity activity;

    @Override
    public void onClick(View v) {

        activity.name = activity.fullNameInput.getText().toString();
        activity.address1 = activity.addressInput.getText().toString();
        activity.phone = activity.phoneInput.getText().toString();
        activity.email = activity.emailInput.getText().toString();
        activity.city = activity.districtSpinner.getSelectedItem().toString();
        activity.postCodeValue = activity.selectedPostCode.getPostCodeId();

        // shouldSave is only ever cleared. One failed check blocks the save, while the remaining
        // checks still mark their own fields.
        boolean shouldSave = true;

        if (activity.name.isEmpty()) {
            activity.fullNameInput.setError(activity.getString(R.string.error_enter_fullname));
            shouldSave = false;
        }

        if (activity.address1.isEmpty()) {
            activity.addressInput.setError(activity.getString(R.string.error_enter_address));
            shouldSave = false;
        }

        if (activity.phone.isEmpty()) {
            activity.phoneInput.setError(activity.getString(R.string.error_enter_phone));
            shouldSave = false;
        } else if (!((activity.phoneInput.getText().length() == 11) && Pattern.matches("[0][1][3-9][0-9]{8}", activity.phoneInput.getText().toString()))) {
            activity.phoneInput.setError(activity.getString(R.string.error_enter_valid_number));
            shouldSave = false;
        }

        if (activity.email.isEmpty()) {
            activity.emailInput.setError(activity.getString(R.string.error_enter_email));
            shouldSave = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(activity.email).matches()) {
            activity.emailInput.setError(activity.getString(R.string.error_enter_valid_email));
            shouldSave = false;
        }

        if (shouldSave) {

            JsonObject body = activity.buildAddressJson();

            // An existing address is updated, otherwise a new one is created
            if (activity.isEditMode) {
                // Edit mode sends the existing address id along with the authorization header and
                // body.
                ApiClient.getApiService().editAddress(activity.address.getId(), CheckoutHelper.authorizationHeader(), body).enqueue(new EditAddressCallback(activity));
            } else {
                ApiClient.getApiService().addAddress(CheckoutHelper.authorizationHeader(), body).enqueue(new AddAddressCallback(activity));
            }
        }
    }

    public NewAddressSaveListener(NewAddressActivity activity) {

        this.activity = activity;
    }
}
