/*
 * Support code shared by the UI tests. One server is started lazily and kept in a static field for
 * the whole JVM, and the app's API address is set from it before any screen is built. await is the
 * only driver of time: each pass idles the main looper, where Retrofit's callbacks land, then
 * sleeps briefly so background network threads progress; settle, followNext and the tests' waits
 * are all built on it. visibleTexts and failLoad read and provoke screen state the way a user or
 * the platform would.
 */
package com.torvevo.retail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Test support: starts the stand-in server and points the app at it, starts activities as Android
 * does, runs the main looper (where Retrofit delivers the server's answers) and reads what a screen
 * shows.
 */
public final class AppRunner {
    /**
     * Null until the first server() call and never reset, so data written by one test remains for
     * later ones in the same JVM.
     */
    private static StubServer server;

    private AppRunner() {
    }

    /** The stand-in server, started once per test JVM; the app's base URL points at it. */
    public static StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            // Set only after the start, because the URL is known only once the server is running.
            System.setProperty("torvevo.api.url", server.url());
        }
        return server;
    }

    /** Starts an activity as the launcher or another screen would, and shows it. */
    public static <T extends Activity> T start(Class<T> activityClass) {
        // The default intent names only the component, with no extras.
        return start(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // Starts the server first, so a test may start a screen without having called server().
        server();
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // real launch does.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Runs the main looper, letting the clock move on, until the condition holds; false on time-out. */
    public static boolean await(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock time, not simulated time. Each pass first idles the looper
        // for 50 ms of simulated time, so posts delayed by up to 50 ms run, and only then checks
        // the condition; even an already true condition costs one pass. With a 5000 ms timeout and
        // a 20 ms sleep per pass there are at most about 250 passes, that is, up to about 12.5 s
        // of simulated time.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The real sleep gives network threads time to answer before the next idle pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before giving up, so the caller can still see it.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the looper for a while of simulated and real time (answers that may still come). */
    public static void settle(long millis) {
        // A condition that never holds makes await run until its timeout.
        await(() -> false, millis);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call consumes one start and repeated
        // calls walk the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start another activity, then starts it as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity followNext(long timeoutMillis) {
        // The one-element array lets the lambda keep the intent it consumed; otherwise that intent
        // would be lost once popped.
        Intent[] next = new Intent[1];
        if (!await(() -> (next[0] = nextStarted()) != null, timeoutMillis)) {
            return null;
        }
        try {
            // The activity class is loaded by name from the intent's component; an implicit intent
            // with no component would throw here.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return Robolectric.buildActivity(cls, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a user sees on the activity's window: shown text views with text, and hints of empty fields. */
    public static List<String> visibleTexts(Activity activity) {
        // Walks the decor view depth-first, so the list follows view tree order.
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Reports a failed load to the web view's client as the platform does: of the page itself, or of an image inside it. */
    public static void failLoad(WebView view, boolean page) {
        // Only isForMainFrame and getUrl answer; every other request method returns null. The page
        // flag chooses between a failure of the page itself and of one of its resources.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(AppRunner.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("isForMainFrame") ? page
                        : method.getName().equals("getUrl") ? Uri.parse("https://store.example/logo.png") : null);
        // Calls the request-and-error overload of onReceivedError directly, with a fixed code and
        // description.
        shadowOf(view).getWebViewClient().onReceivedError(view, request, new WebResourceError() {
            public int getErrorCode() {
                return -2;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden container prunes its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            // An empty EditText reports its hint instead, as a user would see it.
            if ((text == null || text.length() == 0) && tv instanceof EditText && tv.getHint() != null) {
                text = tv.getHint();
            }
            // Texts are trimmed, and blank ones are dropped.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        // Recursion reaches every child, including rows a RecyclerView has laid out.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
