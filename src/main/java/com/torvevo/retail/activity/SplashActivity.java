/*
 * Decides where to go at launch. When both the logged-in and remember-login flags are stored, it
 * logs in again with the saved email and password, stores the returned token, fetches the user
 * type and opens MainActivity. Otherwise it posts a SplashLoginRunnable to run after a delay. A
 * rejected login, a failed user-type request, or a network failure while online ends at
 * LoginActivity. A failure while offline swaps the logo for the offline panel. checkUserType reads
 * CheckoutHelper.authToken, so it must run after a successful token request.
 */
package com.torvevo.retail.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvevo.retail.R;
import com.torvevo.retail.api.ApiInterface;
import com.torvevo.retail.model.userType.UserTypeResponse;
import com.torvevo.retail.response.LoginResponse;

import app.checkout.CheckoutHelper;
import app.listeners.SplashLoginRunnable;
import app.listeners.SplashRetryClickListener;
import app.network.signing.ApiClient;
import app.prefs.PrefsStore;
import app.util.UserTypeStore;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;

public class SplashActivity extends BaseActivity
{
	public LinearLayout offlineLayout;
	public Button retryButton;
	public ImageView logoView;

	public PrefsStore preferences = PrefsStore.getInstance();

	@Override
	public void initActivity(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_splash);

		logoView = findViewById(R.id.ivSplash);
		offlineLayout = findViewById(R.id.lytNoInternet);
		retryButton = findViewById(R.id.btnRetry);
		// The underline flag is ORed into the existing paint flags so the other flags are kept.
		retryButton.setPaintFlags(retryButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		Glide.with(this)
		   .load(R.drawable.ic_splash_screen_logo)
		   .into(logoView);

		// Both flags must be true. A missing key reads as false, so a fresh install takes the
		// delayed path.
		Boolean savedLogin = preferences.prefs.getBoolean("key_logged_in", false) && preferences.prefs.getBoolean("key_remember_login", false);

		if (savedLogin)
		{
			loginWithSavedCredentials();
		}
		else
		{
			// The runnable fires 2000 ms later on the thread running initActivity.
			new Handler().postDelayed(new SplashLoginRunnable(this), 2000);
		}

		retryButton.setOnClickListener(new SplashRetryClickListener(this));
	}

	public final void loginWithSavedCredentials()
	{
		// username is final because the callback stores it in UserTypeStore. A missing key puts
		// null into the request map.
		final String username = preferences.prefs.getString("saved_email", null);
		String password = preferences.prefs.getString("saved_password", null);

		ApiInterface apiService = ApiClient.getApiService();
		HashMap<String, String> map = new HashMap<>();
		map.put("email", username);
		map.put("password", password);

		apiService.getToken(map).enqueue(new Callback<LoginResponse>()
		{
			@Override
			public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response)
			{
				if (response.isSuccessful())
				{
					// The token is stored before checkUserType because that request builds its
					// authorization header from it.
					CheckoutHelper.authToken = response.body().getData().getToken();
					UserTypeStore.userName = username;

					checkUserType();
				}
				else
				{
					openActivityAndFinish(LoginActivity.class, true);
				}
			}

			@Override
			public void onFailure(Call<LoginResponse> call, Throwable t)
			{
				// When the device is connected, the failure goes to the login screen. When
				// offline, the activity stays open and shows the offline panel instead.
				if (settings.isNetworkConnected())
				{
					openActivityAndFinish(LoginActivity.class, true);
				}
				else
				{
					logoView.setVisibility(View.GONE);
					offlineLayout.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	// Entry point used by the retry button.
	public static void startLogin(SplashActivity activity)
	{
		activity.loginWithSavedCredentials();
	}

	public static void startUserTypeCheck(SplashActivity activity)
	{
		activity.checkUserType();
	}

	public final void checkUserType()
	{
		ApiClient.getApiService().getUserType(CheckoutHelper.authorizationHeader())
				 .enqueue(new Callback<UserTypeResponse>()
				 {
					 @Override
					 public void onResponse(Call<UserTypeResponse> call, Response<UserTypeResponse> response)
					 {
						 // A null body is sent to the login screen too, so loadUserType is only
						 // called with a body present.
						 if (response.isSuccessful() && response.body() != null)
						 {
							 UserTypeStore.loadUserType(response.body());
							 openActivityAndFinish(MainActivity.class, true);
						 }
						 else
						 {
							 openActivityAndFinish(LoginActivity.class, true);
						 }
					 }

					 @Override
					 public void onFailure(Call<UserTypeResponse> call, Throwable t)
					 {
						 openActivityAndFinish(LoginActivity.class, true);
					 }
				 });
	}
}
