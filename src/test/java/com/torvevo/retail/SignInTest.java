/*
 * Drives the app under Robolectric as a user would: splash screen, login, automatic sign-in from
 * saved credentials, the offline retry and log out. The tests check the screens, the prefs, the
 * auth token and the drawer greeting. Each test starts from cleared static singletons and a
 * running AppRunner server. logIn fills the login form, and signedIn chains splash, login and main
 * screen for tests that need a signed-in user. Several tests write prefs directly to set up a
 * saved session before the splash screen starts.
 */
package com.torvevo.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.torvevo.retail.activity.LoginActivity;
import com.torvevo.retail.activity.MainActivity;
import com.torvevo.retail.activity.SplashActivity;
import com.torvevo.retail.data.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.checkout.CheckoutHelper;
import app.network.signing.ApiClient;
import app.prefs.PrefsStore;
import app.repository.CartRepository;
import app.util.UserTypeStore;

/**
 * Sign-in and session (issue 5) and the app's start (issue 3): splash, login, remember me,
 * automatic sign-in, offline retry, log out and the drawer greeting.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void freshApp() {
        // These singletons are static, so they outlive a test in the JVM; clearing them makes each
        // test build its prefs, database, cart and token anew instead of seeing the previous
        // test's sign-in.
        PrefsStore.instance = null;
        AppDatabase.INSTANCE = null;
        CartRepository.instance = null;
        CheckoutHelper.authToken = null;
        // Runs after the resets; StartApp reads a url from this same call's result, so the tests
        // here talk to that server.
        AppRunner.server();
    }

    /** Types the credentials on the login screen and taps Login. */
    static void logIn(LoginActivity login, String user, String password, boolean remember) {
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        // Set before the click so the login handler reads the intended remember me state.
        login.rememberLogin.setChecked(remember);
        login.loginButton.performClick();
    }

    /** Signs in from the app's start, as a user does, and returns the main screen. */
    static MainActivity signedIn(boolean remember) {
        AppRunner.start(SplashActivity.class);
        // The splash moves on by itself, so the login screen is awaited with a 5000 ms limit
        // rather than started here.
        LoginActivity login = (LoginActivity) AppRunner.followNext(5000);
        logIn(login, "retailer@example.com", "retail123", remember);
        // A longer 10000 ms limit, because reaching the main screen needs a round trip to the
        // server.
        return (MainActivity) AppRunner.followNext(10000);
    }

    @Test
    public void startShowsSplashThenLogin() {
        SplashActivity splash = AppRunner.start(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.logoView.getVisibility());
        // Null right after start shows that the splash does not move on at once; followNext then
        // waits for the login screen.
        assertNull(AppRunner.nextStarted());
        Activity next = AppRunner.followNext(5000);
        assertTrue(next instanceof LoginActivity);
        // The splash finishes itself, so Back from login does not return to it.
        assertTrue(splash.isFinishing());
        assertTrue(AppRunner.visibleTexts(next).contains("Remember me"));
    }

    @Test
    public void logInOpensMainWithProfileAndGreeting() {
        MainActivity main = signedIn(false);
        assertNotNull(main);
        assertNotNull(CheckoutHelper.authToken);
        assertEquals("Karim Rahman", UserTypeStore.attribute.getFullName());
        assertEquals("retailer@example.com", UserTypeStore.userName);
        NavigationView nav = main.findViewById(R.id.nav_view);
        TextView greeting = nav.getHeaderView(0).findViewById(R.id.tvUserName);
        // The header greeting is built from the profile's full name: "Karim Rahman" gives "Hello,
        // Karim Rahman".
        assertEquals("Hello, Karim Rahman", greeting.getText().toString());
        // The default is false, so this passes only if sign-in wrote true, here even without
        // remember me.
        assertTrue(PrefsStore.getInstance().getBoolean("key_logged_in", false));
    }

    @Test
    public void loginShowsFieldErrorsAndTheServersMessage() {
        LoginActivity login = AppRunner.start(LoginActivity.class);
        // With both fields empty, both errors appear at once, so the form checks every field
        // rather than stopping at the first.
        logIn(login, "", "", false);
        assertEquals(login.getString(R.string.error_enter_username), login.usernameInput.getError().toString());
        assertEquals(login.getString(R.string.error_enter_password), login.passwordInput.getError().toString());

        logIn(login, "retailer", "wrong", false);
        // The toast carries the server's own message and is awaited, since the answer comes after
        // the click returns.
        assertTrue(AppRunner.await(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the failed attempt the button is back and no screen was started.
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertNull(AppRunner.nextStarted());
        // With a default of false, this shows only that no true was written.
        assertFalse(PrefsStore.getInstance().getBoolean("key_logged_in", false));
    }

    @Test
    public void rememberMeSignsInByItselfAtTheNextStart() {
        signedIn(true);
        String firstToken = CheckoutHelper.authToken;
        AppRunner.start(SplashActivity.class);
        Activity next = AppRunner.followNext(10000);
        assertTrue(next instanceof MainActivity);
        // A different token shows that the splash signed in again with the saved credentials
        // rather than reusing the old token.
        assertFalse(firstToken.equals(CheckoutHelper.authToken));

        // Without remember me the next start asks for the login again.
        PrefsStore.getInstance().putBoolean("key_remember_login", false);
        AppRunner.start(SplashActivity.class);
        assertTrue(AppRunner.followNext(5000) instanceof LoginActivity);
    }

    @Test
    public void savedLoginThatTheServerRefusesOpensLogin() {
        PrefsStore prefs = PrefsStore.getInstance();
        // The saved password differs from retail123, so the server refuses it and the splash must
        // fall back to login instead of main.
        prefs.editor.putString("saved_email", "retailer@example.com").putString("saved_password", "changed");
        prefs.putBoolean("key_logged_in", true);
        prefs.putBoolean("key_remember_login", true);
        AppRunner.start(SplashActivity.class);
        assertTrue(AppRunner.followNext(5000) instanceof LoginActivity);
    }

    @Test
    public void offlineStartShowsRetryWhichSignsIn() {
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.editor.putString("saved_email", "retailer").putString("saved_password", "retail123");
        prefs.putBoolean("key_logged_in", true);
        prefs.putBoolean("key_remember_login", true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network; in addition, the API url set below points at port 1 on loopback
        // instead of the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        String url = System.getProperty("torvevo.api.url");
        System.setProperty("torvevo.api.url", "http://127.0.0.1:1/");
        // Cleared so that the next API call builds a client from the changed property.
        ApiClient.apiInstance = null;
        SplashActivity splash;
        try {
            splash = AppRunner.start(SplashActivity.class);
            assertTrue(AppRunner.await(() -> splash.offlineLayout.getVisibility() == View.VISIBLE, 10000));
            assertEquals(View.GONE, splash.logoView.getVisibility());
        } finally {
            System.setProperty("torvevo.api.url", url);
            ApiClient.apiInstance = null;
        }
        // Retry runs after the url is restored, so it signs in with the saved "retailer"
        // credentials even though the network info is still null.
        splash.retryButton.performClick();
        assertEquals(View.GONE, splash.offlineLayout.getVisibility());
        assertTrue(AppRunner.followNext(10000) instanceof MainActivity);
    }

    @Test
    public void logOutFromTheDrawerOpensLogin() {
        MainActivity main = signedIn(true);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Triggers the drawer's logout item as a tap would; this only opens the confirmation
        // dialog.
        nav.getMenu().performIdentifierAction(R.id.action_logout, 0);
        assertTrue(main.dialog.isShowing());
        assertNull(AppRunner.nextStarted());
        main.dialog.findViewById(R.id.btn_answer).performClick();
        // The default is true here, so this passes only if logout actually wrote false.
        assertFalse(PrefsStore.getInstance().getBoolean("key_logged_in", true));
        assertTrue(AppRunner.followNext(5000) instanceof LoginActivity);
        assertTrue(main.isFinishing());
    }
}
