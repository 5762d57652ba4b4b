/*
 * Handles sign-in: it keeps the remember-me choice in PrefsStore and passes the login tap to
 * LoginClickListener. After a successful sign-in, navigateToMain fetches the user's profile,
 * stores it in UserTypeStore and only then opens MainActivity. showLoading and hideLoading swap
 * the login button and spinner in place of the base class's dialog.
 */
package com.torvevo.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.torvevo.retail.R;
import com.torvevo.retail.model.userType.UserTypeResponse;

import app.checkout.CheckoutHelper;
import app.listeners.LoginClickListener;
import app.listeners.RememberMeListener;
import app.network.signing.ApiClient;
import app.prefs.PrefsStore;
import app.util.UserTypeStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen: user name or e-mail, password, remember me and the login button. After sign-in
 * the user profile is loaded, then MainActivity opens.
 */
public class LoginActivity extends BaseActivity {

    public EditText usernameInput;
    public EditText passwordInput;
    public CheckBox rememberLogin;
    public Button loginButton;
    public ProgressBar progressBar;
    public String username, password;
    /**
     * PrefsStore.getInstance() is read once, when the activity is created.
     */
    public PrefsStore prefManager = PrefsStore.getInstance();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);

        usernameInput = findViewById(R.id.etEmail);
        passwordInput = findViewById(R.id.etPassword);
        rememberLogin = findViewById(R.id.cbRememberLogin);
        loginButton = findViewById(R.id.btnLogin);
        progressBar = findViewById(R.id.progressBar);

        // Unchecked when the key has never been stored.
        rememberLogin.setChecked(prefManager.getBoolean("key_remember_login", false));
        rememberLogin.setOnCheckedChangeListener(new RememberMeListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * The spinner takes the login button's place while a request runs.
     */
    @Override
    public void showLoading() {
        // INVISIBLE keeps the button's space, so the layout does not shift when the spinner
        // appears.
        loginButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        // The button comes back so the user can try again after a failure.
        loginButton.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the signed-in user's profile (as SplashActivity does) and opens MainActivity. A failure
     * stays on this screen with the server's message.
     */
    public void navigateToMain() {
        ApiClient.getApiService().getUserType(CheckoutHelper.authorizationHeader())
                .enqueue(new Callback<UserTypeResponse>() {
                    @Override
                    public void onResponse(Call<UserTypeResponse> call, Response<UserTypeResponse> response) {
                        // A successful response with an empty body counts as a failure. Its error
                        // body may be null, and getErrorMessage then gives its fallback text.
                        if (response.isSuccessful() && response.body() != null) {
                            UserTypeStore.loadUserType(response.body());
                            // The profile is stored before MainActivity opens, so the screens
                            // after it can read UserTypeStore.
                            openActivityAndFinish(MainActivity.class, true);
                        } else {
                            hideLoading();
                            showMessage(getErrorMessage(response.errorBody()), false);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserTypeResponse> call, Throwable t) {
                        hideLoading();
                        showToast(t.getLocalizedMessage());
                    }
                });
    }
}
