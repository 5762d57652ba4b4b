/*
 * Receives the change-password reply started by ChangePasswordClickListener. The progress
 * indicator is hidden on every outcome. Success shows a confirmation dialog, an error response
 * shows the parsed error body, and a network failure shows the throwable's message.
 */
package app.listeners;

import android.content.DialogInterface;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.ChangePasswordActivity;
import com.torvevo.retail.model.changePassword.ChangePasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordCallback implements Callback<ChangePasswordResponse> {

    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
        ChangePasswordActivity.setProgressVisible(activity, false);
        if (response.isSuccessful()) {
            // The screen finishes from the dismiss listener, so it closes however the dialog goes
            // away, not only through its button.
            activity.showConfirmDialog(activity.getString(R.string.pass_changed), false, activity.getString(R.string.ok), activity.getString(R.string.cancel), false, null, null, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    activity.finish();
                }
            });
        } else {
            activity.showMessage(activity.parseError(response.errorBody()), false);
        }
    }

    @Override
    public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
        ChangePasswordActivity.setProgressVisible(activity, false);
        activity.showError(t.getLocalizedMessage());
    }

}
