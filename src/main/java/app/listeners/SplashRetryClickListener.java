/*
 * Retries start-up from the offline screen. It shows the logo again, hides the offline layout and
 * starts the login step after a 500 ms delay.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.torvevo.retail.activity.SplashActivity;

public class SplashRetryClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logoView.setVisibility(View.VISIBLE);
        activity.offlineLayout.setVisibility(View.GONE);
        // new Handler() binds to the looper of the clicking thread, so the delayed start runs on
        // the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.startLogin(activity);
            }
        }, 500);
    }

}
