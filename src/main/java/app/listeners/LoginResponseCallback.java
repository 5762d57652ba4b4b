package app.listeners;

import com.torvevo.retail.activity.LoginActivity;
import com.torvevo.retail.response.LoginResponse;

import app.checkout.CheckoutHelper;
import app.util.UserTypeStore;

public class LoginResponseCallback implements j.d_2<LoginResponse> {
    public final LoginActivity loginActivity;

    public LoginResponseCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void a(j.b_2<LoginResponse> call, j.d0<LoginResponse> response) {
        if (response.a()) {
            CheckoutHelper.authToken = response.b.getData().getToken();
            UserTypeStore.commission = loginActivity.username;
            loginActivity.prefManager.editor.putBoolean("key_logged_in", true);
            loginActivity.prefManager.editor.apply();
            loginActivity.prefManager.editor.putBoolean("explicit_logout", false);
            loginActivity.prefManager.editor.apply();
            loginActivity.navigateToMain();
        } else {
            loginActivity.hideLoading();
            loginActivity.showMessage(loginActivity.parseErrorMessage(response.c), false);
        }
    }

    @Override
    public void a(j.b_2<LoginResponse> call, Throwable t) {
        loginActivity.hideLoading();
        loginActivity.showToast(t.getLocalizedMessage());
    }
}
