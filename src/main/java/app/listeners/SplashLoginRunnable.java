/*
 * Sends the splash screen to the login screen when run, passing true to the activity's navigation
 * helper.
 */
package app.listeners;

import com.torvevo.retail.activity.LoginActivity;
import com.torvevo.retail.activity.SplashActivity;

public class SplashLoginRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashLoginRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateTo(LoginActivity.class, true);
    }
}
