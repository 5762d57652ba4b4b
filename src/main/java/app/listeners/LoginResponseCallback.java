/*
 * Handles the token response of a login. On success it stores the token and user name in static
 * holders that other code reads. It then marks the user as logged in and not explicitly logged out
 * in preferences, and opens the main screen. On an HTTP error or a network failure it hides the
 * loading view and shows a message.
 */
package app.listeners;

import com.torvevo.retail.activity.LoginActivity;
import com.torvevo.retail.response.LoginResponse;

import app.checkout.CheckoutHelper;
import app.util.UserTypeStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginResponseCallback implements Callback<LoginResponse> {
    public final LoginActivity loginActivity;

    public LoginResponseCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.isSuccessful()) {
            // These static fields keep the token and user for the whole process. For example,
            // CheckoutClickListener reads UserTypeStore.userName.
            CheckoutHelper.authToken = response.body().getData().getToken();
            UserTypeStore.userName = loginActivity.username;
            loginActivity.prefManager.editor.putBoolean("key_logged_in", true);
            loginActivity.prefManager.editor.apply();
            loginActivity.prefManager.editor.putBoolean("explicit_logout", false);
            loginActivity.prefManager.editor.apply();
            loginActivity.navigateToMain();
        } else {
            // A non-2xx response carries the server error in errorBody, which getErrorMessage
            // turns into text.
            loginActivity.hideLoading();
            loginActivity.showMessage(loginActivity.getErrorMessage(response.errorBody()), false);
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // onFailure covers transport errors, such as no connection, where no HTTP response exists
        // at all.
        loginActivity.hideLoading();
        loginActivity.showToast(t.getLocalizedMessage());
    }
}
