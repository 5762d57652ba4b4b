/*
 * Validates the login form and starts the token request once both fields are filled. Both inputs
 * are read and trimmed into the activity's username and password fields, and each empty field gets
 * its own error. Only a fully filled form shows the loading state and enqueues the call, whose
 * result LoginResponseCallback handles.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.LoginActivity;

import app.network.signing.ApiClient;

public class LoginClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first so that it does not cover field errors or the loading view.
        InputMethodManager imm = (InputMethodManager) loginActivity.settings.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        // Because the input is trimmed, text made only of spaces counts as empty.
        loginActivity.username = loginActivity.usernameInput.getText().toString().trim();
        loginActivity.password = loginActivity.passwordInput.getText().toString().trim();
        // Both checks always run, so an empty username and an empty password each show their error
        // at the same time.
        boolean isValidated = true;
        if (loginActivity.username.isEmpty()) {
            loginActivity.usernameInput.setError(loginActivity.getString(R.string.error_enter_username));
            isValidated = false;
        }
        if (loginActivity.password.isEmpty()) {
            loginActivity.passwordInput.setError(loginActivity.getString(R.string.error_enter_password));
            isValidated = false;
        }
        if (isValidated) {
            loginActivity.showLoading();
            loginActivity.prefManager.editor.putString("saved_email", loginActivity.username);
            loginActivity.prefManager.editor.apply();
            loginActivity.prefManager.editor.putString("saved_password", loginActivity.password);
            loginActivity.prefManager.editor.apply();

            // The call runs asynchronously. The callback holds the activity so it can read
            // username after a successful login.
            ApiClient.getApiService().getToken(c.w.AppUtils.loginParams(loginActivity.username, loginActivity.password))
                    .enqueue(new LoginResponseCallback(loginActivity));
        }
    }
}
