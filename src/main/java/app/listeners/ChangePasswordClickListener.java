/*
 * Validates the three password fields and, if all pass, posts the change request with the shared
 * bearer header. The reply goes to ChangePasswordCallback. Every field is checked on each click,
 * so all errors show at once and a corrected field has its error cleared.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.ChangePasswordActivity;

import java.util.HashMap;

import app.checkout.CheckoutHelper;
import app.network.signing.ApiClient;

public class ChangePasswordClickListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean valid = true;
        String currentPass = activity.currentPasswordInput.getText().toString();
        String newPass = activity.newPasswordInput.getText().toString();
        String confirmPass = activity.confirmPasswordInput.getText().toString();

        // A value made only of spaces counts as empty.
        if (currentPass.trim().isEmpty()) {
            activity.currentPasswordLayout.setError(activity.getString(R.string.enter_current_pass));
            valid = false;
        } else {
            activity.currentPasswordLayout.setError(null);
        }

        if (newPass.trim().isEmpty()) {
            activity.newPasswordLayout.setError(activity.getString(R.string.enter_new_pass));
            valid = false;
        } else {
            activity.newPasswordLayout.setError(null);
        }

        if (confirmPass.trim().isEmpty()) {
            activity.confirmPasswordLayout.setError(activity.getString(R.string.confirm_pass));
            valid = false;
        } else {
            // The match compares the raw text, spaces included, while the request sends trimmed
            // text. So a new password with trailing spaces must be typed the same way in the
            // confirm field.
            if (newPass.equals(confirmPass)) {
                activity.confirmPasswordLayout.setError(null);
            } else {
                activity.confirmPasswordLayout.setError(activity.getString(R.string.passwords_not_match));
                valid = false;
            }
        }

        if (valid) {
            activity.setLoading(true);

            HashMap<String, String> postParams = new HashMap<>();
            // The values are read again from the inputs and trimmed here, so leading or trailing
            // spaces are never sent.
            postParams.put("old_password", activity.currentPasswordInput.getText().toString().trim());
            postParams.put("new_password", activity.newPasswordInput.getText().toString().trim());

            ApiClient.getApiService().changePassword(CheckoutHelper.authorizationHeader(), postParams).enqueue(new ChangePasswordCallback(activity));
        }
    }
}
