/*
 * Runs the app from its manifest launcher activity under Robolectric and prints each screen it
 * reaches, with that screen's visible texts. It keeps following started activities until none
 * comes or the time from -Dstart.seconds runs out.
 */
package com.torvevo.retail;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start command (README): launches the manifest's launcher activity in Robolectric, with
 * the stand-in server of stubs/ running, runs the main looper and prints each activity that shows
 * and its visible texts. -Dstart.seconds sets how long it follows the app (default 10).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("API stand-in: " + AppRunner.server().url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent, so the run follows the manifest rather than a
        // fixed activity.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume before its texts are read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        show(activity);
        // Converts seconds to milliseconds: the default of 10 puts the end 10000 ms from now.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 10);
        while (System.currentTimeMillis() < end) {
            // Each wait gets only the time left until end; null means no activity started within
            // it, and that ends the run.
            Activity next = AppRunner.followNext(end - System.currentTimeMillis());
            if (next == null) {
                break;
            }
            show(next);
        }
    }

    private static void show(Activity activity) {
        // Gives the screen 500 ms to settle, so that texts loaded after the start are printed too.
        AppRunner.settle(500);
        System.out.println("Showing: " + activity.getClass().getName());
        for (String text : AppRunner.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
