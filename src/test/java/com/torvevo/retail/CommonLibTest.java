/*
 * Exercises the commonlib base classes and widgets the app builds on, together with app-level
 * plumbing: AudActivity alerts, form controls that read XML attributes, custom-drawn views checked
 * pixel by pixel, the download service, broadcast relays from activity to fragments, crash capture
 * and request signing. Most tests host their views in LibActivity, a minimal AudActivity holding
 * one BaseFragment, which records each broadcast and message it receives. Time-dependent
 * behaviour, such as alert auto-close and typing pauses, is driven by advancing the paused main
 * looper. System properties that change Robolectric's behaviour are always cleared in finally
 * blocks so they cannot reach other tests.
 */
package com.torvevo.retail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.sun.net.httpserver.HttpServer;
import com.torvevo.retail.activity.TransactionsActivity;
import com.torvevo.retail.app.App;
import com.torvevo.retail.custom.LockableViewPager;
import com.valtetro.commonlib.AudActivity;
import com.valtetro.commonlib.AudAutoCompleteTextView;
import com.valtetro.commonlib.AudCircularImageView;
import com.valtetro.commonlib.AudEditText;
import com.valtetro.commonlib.AudSpinner;
import com.valtetro.commonlib.AudTabLayout;
import com.valtetro.commonlib.AudTextInputLayout;
import com.valtetro.commonlib.DownloadService;
import com.valtetro.commonlib.ValtetroCirculerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.core.BaseFragment;
import app.core.FlagConfig;
import app.core.KeyProvider;
import app.core.SlidingTabStrip;
import app.network.signing.ApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class CommonLibTest {

    /** A screen built on the library: a plain AudActivity holding one BaseFragment. */
    public static class LibActivity extends AudActivity {
        /**
         * Filled by handleBroadcast. Tests count it to learn which broadcasts reached the screen,
         * including after the screen has been destroyed.
         */
        public final List<Intent> broadcasts = new ArrayList<>();
        /**
         * Created with the activity so tests can read its counter through this field without
         * searching the fragment manager.
         */
        public final LibFragment fragment = new LibFragment();
        public FrameLayout frame;

        @Override
        public void initActivity(Bundle savedInstanceState) {
            frame = new FrameLayout(this);
            // A fragment transaction needs a container with an id, so the frame gets a generated
            // one before the fragment is added to it.
            frame.setId(View.generateViewId());
            setContentView(frame);
            // commitNow() attaches the fragment synchronously, so it is already in place when
            // Robolectric's setup() returns.
            getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
        }

        @Override
        public void handleBroadcast(Intent pIntent) {
            broadcasts.add(pIntent);
        }
    }

    public static class LibFragment extends BaseFragment {
        /**
         * Counts onMessageReceived calls. The relay tests compare it with the number of broadcasts
         * sent.
         */
        public int messages;

        @Override
        public void onMessageReceived() {
            messages++;
        }
    }

    /** The app with crash_report set to "1". */
    public static class CrashFileApp extends App {
        Resources resources;

        @Override
        public Resources getResources() {
            // Until a base context is attached, lookups go to App's own getResources. After that,
            // one wrapper around the base assets, metrics and configuration is built and cached in
            // resources.
            if (getBaseContext() == null) {
                return super.getResources();
            }
            Resources base = super.getResources();
            if (resources == null) {
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only crash_report is overridden, to "1". Every other string id still
                        // comes from the real resource tables.
                        return id == R.string.crash_report ? "1" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    /**
     * A spinner entry in which key is what getSelectedItemKey() returns and value is what the
     * field displays. Populating with key "ctg", for example, shows "Chattogram".
     */
    static class District implements KeyProvider {
        final String key, value;

        District(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /** Starts the screen with Android 14's rule on: a receiver of the app's own actions needs an export flag. */
    static ActivityController<LibActivity> screenController() {
        AppRunner.server();
        // The property is on only while the activity is built and set up, so registerReceiver
        // calls made during creation are checked for export flags. The finally block removes it
        // even when setup throws.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            return Robolectric.buildActivity(LibActivity.class).setup();
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    static LibActivity startScreen() {
        return screenController().get();
    }

    static String text(Dialog dialog, int id) {
        // Casts the view to TextView, so the id must exist in the dialog and name a text view.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static boolean shown(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static List<Intent> receive(Context context, String action) {
        List<Intent> got = new ArrayList<>();
        // The receiver adds every matching intent to the returned list as the looper delivers it.
        // Callers therefore poll or idle before reading the list.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter(action));
        return got;
    }

    // ------------------------------------------------------------------ alerts

    @Test
    public void singleButtonAlertShowsAndClosesItselfAfterSixSeconds() {
        LibActivity screen = startScreen();
        // false asks for a single-button alert. The bold markup is rendered, so the text reads as
        // plain "Order placed".
        screen.showAlert("Order <b>placed</b>", false);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Torvevo Retail", text(alert, R.id.txtAppName));
        assertEquals("Order placed", text(alert, R.id.txtMsg));
        assertEquals("OK", text(alert, R.id.btn_answer));
        assertFalse(shown(alert, R.id.btn_hup));
        assertFalse(shown(alert, R.id.chkConfirmation));
        // At 5.9 s of looper time the alert is still up. 200 ms more, reaching 6.1 s, crosses the
        // six-second auto-close.
        shadowOf(screen.getMainLooper()).idleFor(5900, TimeUnit.MILLISECONDS);
        assertTrue(alert.isShowing());
        shadowOf(screen.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertFalse(alert.isShowing());
        // alertVisible is cleared when the alert closes itself, not only when a button closes it.
        assertFalse(screen.alertVisible);
    }

    @Test
    public void alertButtonsCheckboxAndDismissRules() {
        LibActivity screen = startScreen();
        List<String> events = new ArrayList<>();
        // two buttons stay open, and a custom listener is called
        screen.showAlertWithListeners("Remove this address?", true, "Yes", "No", true, v -> events.add("yes"), null);
        Dialog both = ShadowDialog.getLatestDialog();
        assertEquals("Yes", text(both, R.id.btn_answer));
        assertEquals("No", text(both, R.id.btn_hup));
        // Unlike the single-button alert, a two-button alert has no timer. It is still showing
        // after 7 s.
        shadowOf(screen.getMainLooper()).idleFor(7, TimeUnit.SECONDS);
        assertTrue(both.isShowing());
        both.findViewById(R.id.btn_answer).performClick();
        assertEquals(Arrays.asList("yes"), events);
        // a newer alert replaces the showing one; an empty OK label leaves one button with the other label
        screen.showAlertWithDismiss("Password changed", true, "", "Close", false, null, null, d -> events.add("dismissed"));
        Dialog one = ShadowDialog.getLatestDialog();
        assertFalse(both.isShowing());
        assertFalse(shown(one, R.id.btn_hup));
        assertEquals("Close", text(one, R.id.btn_answer));
        one.findViewById(R.id.btn_answer).performClick();
        // Dialog delivers its dismiss callback through a handler message, so the looper must run
        // before "dismissed" appears in events.
        shadowOf(screen.getMainLooper()).idle();
        assertFalse(one.isShowing());
        // The order shows the Yes listener ran before the later dismissal.
        assertEquals(Arrays.asList("yes", "dismissed"), events);
        // the checkbox shows with its text
        screen.showAlertWithCheckbox("Leave the cart?", true, "Leave", "Stay", false, null, null, null, "Do not ask again");
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(shown(check, R.id.chkConfirmation));
        assertEquals("Do not ask again", ((CheckBox) check.findViewById(R.id.chkConfirmation)).getText().toString());
        // The checkbox variant keeps both buttons, labelled from the "Leave" and "Stay" arguments.
        assertTrue(shown(check, R.id.btn_answer) && shown(check, R.id.btn_hup));
    }

    // ------------------------------------------------------------------ controls

    @Test
    public void formControlsReadTheirAttributesAndPickFromTheList() {
        LibActivity screen = startScreen();
        // The attribute set stands in for XML, so this checks that the constructor reads hint,
        // key, mandatory and dependentOn from attributes.
        AudSpinner<District> district = new AudSpinner<>(screen, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.hint, "District").addAttribute(R.attr.key, "district")
                .addAttribute(R.attr.mandatory, "true").addAttribute(R.attr.dependentOn, "division").build());
        screen.frame.addView(district);
        assertEquals("district", district.getKey());
        assertTrue(district.getMandatory());
        assertEquals(Arrays.asList("division"), district.getDependencyList());
        // Index 2 of getCompoundDrawables() is the right-hand drawable. The spinner sets an
        // indicator there.
        assertNotNull(district.getCompoundDrawables()[2]);
        List<String> picked = new ArrayList<>();
        district.setOnItemSelectedListener((item, position) -> picked.add(item.getKey() + "@" + position));
        // The preselected key "ctg" is matched against getKey(), and the matching value is shown
        // at once.
        district.populate(Arrays.asList(new District("dhk", "Dhaka"), new District("ctg", "Chattogram")), "ctg");
        assertEquals("Chattogram", district.getText().toString());

        district.performClick();
        // A click opens the choices as an AlertDialog titled with the hint and closed by its
        // positive "Close" button.
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(usesStyle(list.getContext(), R.style.ValtetroAlertDialog));
        assertEquals("District", ((TextView) list.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Close", list.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(2, list.getListView().getCount());
        // Picking row 0 sets the text and key, calls the listener with ("dhk", 0) and closes the
        // list. The looper idle lets the dismissal finish.
        shadowOf(list.getListView()).performItemClick(0);
        shadowOf(screen.getMainLooper()).idle();
        assertEquals("Dhaka", district.getText().toString());
        assertEquals("dhk", district.getSelectedItemKey());
        assertEquals(Arrays.asList("dhk@0"), picked);
        assertFalse(list.isShowing());
        // a new list without the chosen key: nothing of the old choice stays
        district.populate(Arrays.asList(new District("syl", "Sylhet"), new District("raj", "Rajshahi")), "bar");
        assertEquals("", district.getText().toString());
        assertEquals(-1, district.getmSelectedItemPos());

        AudTextInputLayout nameLayout = new AudTextInputLayout(screen, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.hint, "Full name").build());
        AudEditText name = new AudEditText(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.key, "full_name").addAttribute(R.attr.mandatory, "true").build());
        nameLayout.addView(name);
        screen.frame.addView(nameLayout);
        assertEquals("Full name", nameLayout.getHint().toString());
        // AudEditText stores a FlagConfig as its view tag.
        assertTrue(name.getTag() instanceof FlagConfig);
        // without a hint or a mandatory attribute both build, as optional fields
        assertFalse(new AudSpinner<District>(screen, Robolectric.buildAttributeSet().build(), 0).getMandatory());
        assertTrue(new AudEditText(screen, Robolectric.buildAttributeSet().build()).getTag() instanceof FlagConfig);
    }

    static boolean usesStyle(Context context, int style) {
        // Walks the ContextWrapper chain from the dialog's context towards its base. The themed
        // wrapper can sit below other wrappers, so only the first context that is not a wrapper
        // ends the search with false.
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof androidx.appcompat.view.ContextThemeWrapper
                    && ((androidx.appcompat.view.ContextThemeWrapper) c).getThemeResId() == style) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void autoCompleteFiltersOnlyAfterTheTypingPause() {
        LibActivity screen = startScreen();
        AudAutoCompleteTextView search = new AudAutoCompleteTextView(screen, null);
        ProgressBar loading = new ProgressBar(screen);
        search.setLoadingIndicator(loading);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1,
                new String[]{"Dhaka", "Dinajpur", "Chattogram"});
        search.setAdapter(adapter);
        screen.frame.addView(search);
        search.requestFocus();
        search.setText("Dh");
        // The loading indicator appears as soon as the text changes, before any filtering.
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(screen.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS);
        // After 700 ms of looper time the adapter still holds all three items, so the filter has
        // not yet been applied.
        assertEquals(3, adapter.getCount());
        // An ArrayAdapter filter runs off the main thread and posts its result, so the test polls
        // until the indicator hides before reading the count.
        assertTrue(AppRunner.await(() -> loading.getVisibility() == View.GONE, 3000));
        assertEquals(1, adapter.getCount());
        assertEquals("Dhaka", adapter.getItem(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void controlsDrawAsTheirAttributesSay() {
        // Views on the application's context: AudActivity's native library loads in one sandbox only.
        Context context = RuntimeEnvironment.getApplication();

        // The 6 px red border and the shadow are given as attributes. The view draws into a 40x40
        // bitmap filled with blue.
        AudCircularImageView photo = new AudCircularImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.border_width, "6px").addAttribute(R.attr.border_color, "#FFFF0000")
                .addAttribute(R.attr.shadow, "true").build());
        Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        photo.setImageBitmap(blue);
        Bitmap drawn = draw(photo, 40, 40);
        // The centre (20,20) is the image. (20,7) lies inside the 6 px border ring at the top, so
        // it is red.
        assertEquals(Color.BLUE, drawn.getPixel(20, 20));
        assertEquals(Color.RED, drawn.getPixel(20, 7));
        // The shadow needs a software layer. (20,37) near the bottom is no longer fully
        // transparent because the shadow paints there.
        assertEquals(View.LAYER_TYPE_SOFTWARE, photo.getLayerType());
        assertTrue(Color.alpha(drawn.getPixel(20, 37)) > 0);
        AudCircularImageView plain = new AudCircularImageView(context, Robolectric.buildAttributeSet().build());
        plain.setImageBitmap(blue);
        drawn = draw(plain, 40, 40);
        // Without attributes, (20,5) at the top of the ring is white. With no shadow, (20,37)
        // stays at 0, fully transparent.
        assertEquals(Color.WHITE, drawn.getPixel(20, 5));
        assertEquals(0, drawn.getPixel(20, 37));
        // a plain colour as the image
        plain.setImageDrawable(new ColorDrawable(Color.BLUE));
        // A ColorDrawable has no bitmap of its own, yet its colour still fills the circle.
        assertEquals(Color.BLUE, draw(plain, 40, 40).getPixel(20, 20));

        ValtetroCirculerView badge = new ValtetroCirculerView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.strokeWidth, "4px").addAttribute(R.attr.strokeColor, "#FF00FF00").build());
        badge.setSolidColor("#FF0000FF");
        drawn = draw(badge, 40, 40);
        // The 4 px green stroke covers (20,2) at the top edge. The centre shows the solid blue set
        // by setSolidColor().
        assertEquals(Color.GREEN, drawn.getPixel(20, 2));
        assertEquals(Color.BLUE, drawn.getPixel(20, 20));
        // once square, a draw asks for no new layout
        draw(badge, 40, 40);
        // The flag is cleared by layout. If drawing a square badge called requestLayout(), it
        // would be set again here.
        assertFalse(badge.isLayoutRequested());

        SlidingTabStrip strip = new SlidingTabStrip(context);
        // With distributeWeights on, the two tabs split the 200 px width into two columns of 100
        // px.
        strip.distributeWeights = true;
        strip.addView(new TextView(context));
        strip.addView(new TextView(context));
        // a colorizer of the caller's own
        strip.customColorizer = new AudTabLayout.Colorizer() {
            public int getIndicatorColor(int position) {
                return position == 0 ? Color.RED : Color.BLUE;
            }

            public int getDividerColor(int position) {
                return Color.GREEN;
            }
        };
        // selectedPosition 0 with positionOffset 0.5 means the strip is halfway from tab 0 to tab
        // 1.
        strip.selectedPosition = 0;
        strip.positionOffset = 0.5f;
        drawn = draw(strip, 200, 40);
        // halfway to the second tab: the indicator spans 50..150 in the mix of both colours
        assertEquals(Color.rgb(127, 0, 127), drawn.getPixel(60, 2));
        assertEquals(0, drawn.getPixel(40, 2));
        // The divider between the tabs sits at x = 100. The alpha byte is forced to full, so only
        // the green RGB is compared.
        assertEquals(Color.GREEN, drawn.getPixel(100, 20) | 0xFF000000);
    }

    static Bitmap draw(View view, int width, int height) {
        // Exact measure specs and a layout at the origin give the view the requested size.
        // ARGB_8888 keeps alpha, so undrawn pixels read as 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void rangeSpinnerReopensTheSameChoiceAndLockedPagerIgnoresSwipes() {
        // Transactions: "Custom" picked again opens the date range picker again (with the
        // platform's own selection logic, not Robolectric's stand-in that reports every call)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            TransactionsActivity transactions = AppRunner.start(TransactionsActivity.class);
            // Position 5 is "Custom". With the platform's selection logic, selecting an already
            // selected position does not by itself report a new selection, and that is the case
            // the second setSelection checks.
            transactions.rangeSpinner.setSelection(5);
            assertTrue(AppRunner.await(() -> transactions.dateRangePicker.isAdded(), 3000));
            transactions.dateRangePicker.dismiss();
            // The picker must be fully removed before the same choice is made again, or isAdded()
            // would still be true from the first opening.
            assertTrue(AppRunner.await(() -> !transactions.dateRangePicker.isAdded(), 3000));
            transactions.rangeSpinner.setSelection(5);
            assertTrue(AppRunner.await(() -> transactions.dateRangePicker.isAdded(), 3000));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }

        // the main screen's pager: locked, a swipe does not turn the page, code still does
        LibActivity screen = startScreen();
        LockableViewPager pager = new LockableViewPager(screen);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 3;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The 400x400 layout params give the pager a real page width. The idle lets it lay out its
        // first pages before any swipe.
        screen.frame.addView(pager, new FrameLayout.LayoutParams(400, 400));
        shadowOf(screen.getMainLooper()).idle();
        swipeLeft(pager);
        // An unlocked swipe turns to page 1. After locking, canScrollHorizontally(1) is false, a
        // swipe leaves the page at 1, and setCurrentItem still moves to page 2.
        assertEquals(1, pager.getCurrentItem());
        pager.setSwipeLocked(true);
        assertFalse(pager.canScrollHorizontally(1));
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
    }

    static void swipeLeft(View view) {
        long t = 0;
        // A 300 px leftward drag across a 400 px page: down at x=350, moves every 10 ms from 300
        // to 50 in 50 px steps, then up at 50.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 350, 200, 0));
        for (int x = 300; x >= 50; x -= 50) {
            t += 10;
            view.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, t + 10, MotionEvent.ACTION_UP, 50, 200, 0));
        // The pager settles to its new page by scrolling, so a second of looper time lets that
        // animation finish before the page is read.
        shadowOf(view.getContext().getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    // ------------------------------------------------------------------ download service

    @Test
    public void downloadServiceSavesTheFileAndBroadcastsItsPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Registered before the download starts, so the completion broadcast cannot be missed.
        List<Intent> done = receive(context, context.getString(R.string.updatedownloaded));
        // the two lines of the README
        Intent download = new Intent(context, DownloadService.class).putExtra("url", AppRunner.server().url() + "docs/faqs.pdf");
        context.startService(download);

        // Robolectric only records startService(). The recorded intent is taken back, and
        // resolveService() checks that the manifest declares the service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(context.getPackageManager().resolveService(started, 0));
        // handleIntent() runs the download on the test thread. The saved file name is the last
        // path segment of the URL, placed in a "Torvevo Retail" folder on external storage.
        IntentServiceController<DownloadService> service = Robolectric.buildIntentService(DownloadService.class, started).create().handleIntent();
        assertTrue(AppRunner.await(() -> !done.isEmpty(), 3000));
        File saved = new File(done.get(0).getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Torvevo Retail/faqs.pdf"), saved);
        // ISO-8859-1 maps each byte to one char, so the PDF header compares byte for byte.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        // the service's worker thread ends with it
        Thread worker = ((Looper) ReflectionHelpers.getField(service.get(), "mServiceLooper")).getThread();
        service.destroy();
        worker.join(3000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void downloadCancelDeletesThePartialFileAndAFailedDownloadSendsNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> done = receive(context, context.getString(R.string.updatedownloaded));
        // a file server that sends the first kilobyte, then waits for the test
        CountDownLatch rest = new CountDownLatch(1);
        // Port 0 on loopback picks a free port. A cached pool lets the handler block on the latch
        // without stalling later requests.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.setExecutor(Executors.newCachedThreadPool());
        files.createContext("/catalogue.pdf", ex -> {
            // Content-Length 4096, but only 1024 bytes are sent before the handler waits up to 10
            // s for the latch. Once the latch reaches zero, every later request is served whole
            // without waiting.
            ex.sendResponseHeaders(200, 4096);
            OutputStream out = ex.getResponseBody();
            out.write(new byte[1024]);
            out.flush();
            try {
                rest.await(10, TimeUnit.SECONDS);
                out.write(new byte[3072]);
            } catch (Exception e) {
                // the client went away
            }
            ex.close();
        });
        files.start();
        // Kept on for the whole test, as in screenController().
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/catalogue.pdf";
            Intent download = new Intent(context, DownloadService.class).putExtra("url", url);
            // create() only: onHandleIntent runs on a separate thread, so the test thread stays
            // free to send the cancel broadcast mid-download.
            DownloadService service = Robolectric.buildIntentService(DownloadService.class, download).create().get();
            File target = new File(Environment.getExternalStorageDirectory(), "Torvevo Retail/catalogue.pdf");
            // as IntentService does, the download runs on a worker thread
            Thread worker = new Thread(() -> service.onHandleIntent(download));
            worker.start();
            // The file is exactly 1024 bytes long once the first chunk is on disk and the server
            // is holding back the rest.
            assertTrue(AppRunner.await(() -> target.length() == 1024, 5000));
            context.sendBroadcast(new Intent("DownloadCancel").putExtra("isCancelled", true));
            assertTrue(AppRunner.await(() -> service.cancelled, 3000));
            // Releasing the latch lets the server handler finish, so the worker's read can end and
            // join() returns.
            rest.countDown();
            worker.join(5000);
            AppRunner.settle(300);
            // A cancelled download broadcasts no path and deletes the partial file.
            assertTrue(done.isEmpty());
            assertFalse(target.exists());
            // the stored cancel flag: the file is deleted, no path is sent
            context.getSharedPreferences(context.getString(R.string.PrefName), 0).edit().putBoolean("isCancelled", true).commit();
            // Runs on the test thread with the cancel flag stored in preferences instead of
            // broadcast.
            service.onHandleIntent(download);
            AppRunner.settle(300);
            assertTrue(done.isEmpty());
            assertFalse(target.exists());
            // the next download is whole
            service.onHandleIntent(download);
            assertTrue(AppRunner.await(() -> !done.isEmpty(), 3000));
            assertEquals(target.getPath(), done.get(0).getStringExtra("path"));
            assertEquals(4096, target.length());

            // a file the server does not have: no file, no broadcast
            done.clear();
            // No context is registered for /price-list.pdf, so HttpServer answers 404. That yields
            // neither a file nor a broadcast.
            Robolectric.buildIntentService(DownloadService.class, new Intent(context, DownloadService.class)
                    .putExtra("url", url.replace("catalogue", "price-list"))).create().handleIntent();
            AppRunner.settle(300);
            assertTrue(done.isEmpty());
            assertFalse(new File(target.getParent(), "price-list.pdf").exists());
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
            // stop(0) closes the server at once instead of waiting for open exchanges.
            files.stop(0);
        }
    }

    // ------------------------------------------------------------------ broadcast relays

    @Test
    public void tokenRefreshIsSavedAndEveryBroadcastReachesTheScreenAndItsFragments() {
        LibActivity screen = startScreen();
        // The token action is the package name plus ".FireBaseTokenRefresh", with the token in
        // "data". The idle delivers it to the screen's receiver.
        screen.sendBroadcast(new Intent(screen.getPackageName() + ".FireBaseTokenRefresh").putExtra("data", "fcm-token-1"));
        shadowOf(screen.getMainLooper()).idle();

        SharedPreferences prefs = screen.getSharedPreferences(screen.getString(R.string.PrefName), 0);
        assertEquals("fcm-token-1", prefs.getString("GCM_REG_ID", null));
        // Along with the token, the version 1 is stored under GCM_REG_VERSION. The same broadcast
        // is passed to the screen once and to its fragment as one message.
        assertEquals(1, prefs.getInt("GCM_REG_VERSION", 0));
        assertEquals(1, screen.broadcasts.size());
        assertEquals(1, screen.fragment.messages);
    }

    @Test
    public void permissionResultIsRebroadcastAndForwardedRelaysStopWithTheScreen() {
        ActivityController<LibActivity> controller = screenController();
        LibActivity screen = controller.get();
        // The result is rebroadcast with the request code, permissions and grant results under
        // fReqCode, fReqPermission and fReqResult.
        screen.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(screen.getMainLooper()).idle();
        Intent result = screen.broadcasts.get(0);
        assertEquals(screen.getString(R.string.ActionPermissionCallback), result.getAction());
        assertEquals(7, result.getIntExtra("fReqCode", 0));
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, result.getStringArrayExtra("fReqPermission"));
        assertArrayEquals(new int[]{PackageManager.PERMISSION_GRANTED}, result.getIntArrayExtra("fReqResult"));
        assertEquals(1, screen.fragment.messages);

        // a network response: forwarded to the fragments with its action and extras
        String network = screen.getPackageName() + ".actionNetworkResponseReceived";
        // A network response is forwarded as ACTION_GSLFRAGMESSAGE. Its original action goes in
        // GSLFRAGACTION, its extras are copied, and the package is set so only this app receives
        // it.
        screen.sendBroadcast(new Intent(network).putExtra("order_id", "A-17"));
        shadowOf(screen.getMainLooper()).idle();
        assertEquals(2, screen.fragment.messages);
        Intent forwarded = null;
        // The last matching broadcast is kept, which is the one just sent.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (sent.getAction().equals(screen.getString(R.string.ACTION_GSLFRAGMESSAGE))) {
                forwarded = sent;
            }
        }
        assertEquals(network, forwarded.getStringExtra("GSLFRAGACTION"));
        assertEquals("A-17", forwarded.getStringExtra("order_id"));
        assertEquals(screen.getPackageName(), forwarded.getPackage());

        // after the screen closes nothing reaches it
        controller.pause().stop().destroy();
        // The screen's broadcasts hold the permission result and the network response. After
        // destroy the count stays at 2, so the screen's receivers are no longer registered.
        screen.sendBroadcast(new Intent(network));
        shadowOf(screen.getMainLooper()).idle();
        assertEquals(2, screen.broadcasts.size());
    }

    // ------------------------------------------------------------------ crash capture

    @Test
    public void uncaughtCrashIsStoredAndHandedToThePreviousHandler() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        List<Throwable> handedOn = new ArrayList<>();
        // the handler that was installed before the app's
        app.defaultUEH = (thread, e) -> handedOn.add(e);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("cart total went negative");
        });
        worker.start();
        // A thread's uncaught-exception handler runs on that thread before it ends, so after
        // join() the report has already been written.
        worker.join();

        String report = app.getSharedPreferences(app.getString(R.string.PrefName), 0).getString("crashreport", "");
        // The stored report begins with the exception's toString(), class name then message.
        assertTrue(report.startsWith("java.lang.IllegalStateException: cart total went negative"));
        assertEquals("cart total went negative", handedOn.get(0).getMessage());
        // crash_report is "0": no crash file
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Torvevo Retail").exists());
    }

    @Test
    @Config(application = CrashFileApp.class)
    public void crashIsWrittenToAFileWhenCrashReportIsOne() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // A no-op handler ends the chain so the crash goes no further than the app's own capture.
        app.defaultUEH = (thread, e) -> { };
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("stock below zero");
        });
        worker.start();
        worker.join();

        File[] files = new File(Environment.getExternalStorageDirectory(), "Torvevo Retail").listFiles();
        // Exactly one crash file exists, named with digits and ending in ".txt", and it starts
        // with the exception line.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d+\\.txt"));
        assertTrue(new String(Files.readAllBytes(files[0].toPath())).startsWith("java.lang.IllegalStateException: stock below zero"));
    }

    // ------------------------------------------------------------------ request signing

    @Test
    public void apiCallsCarryTheSignatureTheServerChecks() throws Exception {
        AppRunner.server();
        // Succeeds only if the client's signature on this GET is one the server accepts.
        retrofit2.Response<?> slides = ApiClient.getApiService().getHomepageSliders().execute();
        assertTrue(slides.isSuccessful());
    }

    @Test
    public void signedPostIsAcceptedAndAnUnsignedCallRefused() throws Exception {
        AppRunner.server();
        java.util.Map<String, String> login = new java.util.HashMap<>();
        login.put("email", "retailer@example.com");
        login.put("password", "retail123");
        // A POST with a form body is signed the same way and accepted.
        assertTrue(ApiClient.getApiService().getToken(login).execute().isSuccessful());
        // The same server reached by a bare OkHttpClient, with no signing, is refused with 401 and
        // "Invalid signature". try-with-resources closes the response body.
        try (Response plain = new OkHttpClient().newCall(new Request.Builder()
                .url(AppRunner.server().url() + "product/v1/slide").build()).execute()) {
            assertEquals(401, plain.code());
            assertTrue(plain.body().string().contains("Invalid signature"));
        }
    }
}
