/*
 * Tests of the order screens that set up their data over HTTP instead of through the UI. Orders
 * are placed and card payments settled by calling the server directly with OkHttp.
 * MyOrderActivity, the order details and the tracking sheet are then started and read. The shared
 * client signs every request with SignatureInterceptor. signIn stores the session token in
 * CheckoutHelper.authToken, which the activities then send, so it must run before an activity is
 * started. call is the single request path: it fails the test on any non-2xx reply and parses the
 * body as a JSON object.
 */
package com.torvevo.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.navigation.NavigationView;
import com.torvevo.retail.activity.LoginActivity;
import com.torvevo.retail.activity.MainActivity;
import com.torvevo.retail.activity.MyOrderActivity;
import com.torvevo.retail.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.checkout.CheckoutHelper;
import app.retail.ui.transactions.OrderTrackingFragment;
import app.network.signing.SignatureInterceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * One client serves all direct calls, so every request passes through SignatureInterceptor.
     */
    static final OkHttpClient HTTP = new OkHttpClient.Builder().addInterceptor(new SignatureInterceptor()).build();

    /**
     * A null token sends no Authorization header, as for sign-in. A null json sends no body, which
     * OkHttp accepts only for methods such as GET that allow none.
     */
    static JsonObject call(String method, String path, String token, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(AppRunner.server().url() + path);
        if (token != null) b.header("Authorization", "Bearer " + token);
        b.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (Response r = HTTP.newCall(b.build()).execute()) {
            String body = r.body().string();
            // A non-2xx reply fails the test with its code and body. A server error is then seen
            // directly rather than as a missing JSON field later.
            if (!r.isSuccessful()) throw new AssertionError(r.code() + " " + body);
            // Every reply must be a JSON object; a top-level array or a non-JSON body throws here.
            return new JsonParser().parse(body).getAsJsonObject();
        }
    }

    static String signIn(String email, String password) throws Exception {
        String token = call("POST", "authentication/v1/customer/signin", null,
                "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getAsJsonObject("data").get("token").getAsString();
        // The token from data.token is also set as CheckoutHelper.authToken, so activities started
        // afterwards use this session.
        CheckoutHelper.authToken = token;
        return token;
    }

    /** From the app's start: the splash screen, then the login screen, then the main screen. */
    static MainActivity startSignedIn(String user, String password) {
        // The app's own launcher intent is used, so the splash screen starts as it would from the
        // home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppRunner.start(SplashActivity.class, launch);
        // Splash leads to login, which is followed with a 10000 limit.
        LoginActivity login = (LoginActivity) AppRunner.followNext(10000);
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        Activity next;
        // Every activity after the login click is followed in turn until a MainActivity appears.
        // If followNext returns null first, the loop ends and null is returned.
        while ((next = AppRunner.followNext(10000)) != null && !(next instanceof MainActivity)) {
        }
        AppRunner.settle(500);
        return (MainActivity) next;
    }

    static String placeOrder(String token, int productId, int quantity, String method) throws Exception {
        // Two calls per order: a cart holding one product line is created and its id read from
        // data.id. That id then forms the checkout path, whose reply gives
        // data.attribute.order_id.
        String cart = call("POST", "product/v1/cart", token,
                "{\"data\":{\"type\":\"cart\",\"attribute\":{\"product_id\":" + productId + ",\"quantity\":" + quantity + "}}}")
                .getAsJsonObject("data").get("id").getAsString();
        return call("POST", "product/v1/checkout/" + cart, token,
                "{\"data\":{\"type\":\"checkout\",\"attribute\":{\"payment_method\":\"" + method + "\",\"coupon_code\":\"\","
                        + "\"supplier_shipment\":[{\"name\":\"Karim\",\"phone\":\"01712345678\",\"email\":\"retailer@example.com\","
                        + "\"address\":{\"address1\":\"House 1, Road 2\",\"city\":\"Dhaka\",\"area\":\"Gulshan\",\"country\":\"Bangladesh\",\"post_code\":\"1212\"}}]}}}")
                .getAsJsonObject("data").getAsJsonObject("attribute").get("order_id").getAsString();
    }

    static String cardPaid(String orderId, boolean accepted) throws Exception {
        // The payment return is called with status accepted or declined for the order.
        Request pay = new Request.Builder().url(AppRunner.server().url() + "payment/return?order=" + orderId
                + "&status=" + (accepted ? "accepted" : "declined")).build();
        // The stand-in redirects to the return URL that the app watches; that host is not followed.
        try (Response r = HTTP.newBuilder().followRedirects(false).build().newCall(pay).execute()) {
            // Redirects are turned off on a derived client, so the call stops at the server's
            // redirect reply and that reply's body is returned.
            return r.body().string();
        }
    }

    static RecyclerView ordersList(MyOrderActivity activity, int rows) {
        // Waits until the adapter has at least rows items and at least one row view is laid out,
        // so callers can use getChildAt(0) safely.
        RecyclerView list = activity.findViewById(R.id.rvOrders);
        assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() >= rows && list.getChildCount() > 0, 5000));
        return list;
    }

    static int badge(View row) {
        // The status badge is identified by the drawable resource its background was created from,
        // as recorded by Robolectric's drawable shadow.
        return shadowOf(row.findViewById(R.id.tvStatus).getBackground()).getCreatedFromResId();
    }

    @Test
    public void myOrdersShowsTheOrderJustPlacedFirst() throws Exception {
        // Two orders are placed and the second id must be the first row, which shows that the list
        // is newest first.
        String token = signIn("retailer@example.com", "retail123");
        placeOrder(token, 1003, 1, "cod");
        String latest = placeOrder(token, 1004, 2, "cod");

        MainActivity main = startSignedIn("retailer@example.com", "retail123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_my_orders, 0);
        MyOrderActivity activity = (MyOrderActivity) AppRunner.followNext(2000);
        View first = ordersList(activity, 2).getChildAt(0);
        assertEquals(latest, ((TextView) first.findViewById(R.id.tvOrderId)).getText().toString());
        // The order date must be today, formatted as dd MMM yyyy with English month names.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()),
                ((TextView) first.findViewById(R.id.tvOrderDate)).getText().toString());
        // 2 x 990 + 60 shipping inside Dhaka - 2% upfront commission (39.60)
        assertEquals("TK. 2000.40", ((TextView) first.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("Pending", ((TextView) first.findViewById(R.id.tvStatus)).getText().toString());
        // The pending status carries the pending badge drawable.
        assertEquals(R.drawable.status_bg_pending, badge(first));
    }

    @Test
    public void moreOrdersLoadWhenTheListIsScrolledToItsEnd() throws Exception {
        // 22 orders give one full first page of 20 and leave exactly 2 for the next page.
        String token = signIn("express@example.com", "express123");
        for (int i = 0; i < 22; i++) {
            placeOrder(token, 1008, 1, "cod");
        }
        MyOrderActivity activity = AppRunner.start(MyOrderActivity.class);
        RecyclerView list = ordersList(activity, 20);
        // The pause shows that the count stays at 20 and that no second page loads before the
        // scroll.
        AppRunner.settle(500);
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolling to the last loaded row, index 19, is what leads to the next page being
        // fetched.
        list.scrollToPosition(19);
        assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() == 22, 5000));
        AppRunner.settle(500);
        // Afterwards the orders list must hold 22 entries, none null, with 22 distinct ids. The
        // appended page therefore neither repeats rows nor leaves empty entries.
        assertEquals(22, activity.orders.size());
        assertTrue(activity.orders.stream().allMatch(o -> o != null));
        assertEquals(22, new java.util.HashSet<>(activity.orders.stream().map(o -> o.getId()).collect(java.util.stream.Collectors.toList())).size());
    }

    @Test
    public void detailsShowTheOrdersAddressPaymentLinesAndTotals() throws Exception {
        String token = signIn("retailer@example.com", "retail123");
        String orderId = placeOrder(token, 1003, 2, "cod");
        MyOrderActivity activity = AppRunner.start(MyOrderActivity.class);
        // The details button of the single expected row opens the details activity.
        ordersList(activity, 1).getChildAt(0).findViewById(R.id.btnDetails).performClick();

        Activity details = AppRunner.followNext(2000);
        // The visible texts must include the order id, the cod method, the Pending status, parts
        // of the address, the phone and the product name.
        assertTrue(AppRunner.visibleTexts(details).containsAll(java.util.Arrays.asList(orderId, "cod", "standard", "Pending",
                "House 1, Road 2", "1212", "01712345678", "Printed Kurti")));
    }

    @Test
    public void trackingSheetShowsTheOrdersLogWithActiveEntriesMarked() throws Exception {
        String token = signIn("retailer@example.com", "retail123");
        // An accepted card payment adds a payment entry to the order's log after the placed entry.
        String orderId = placeOrder(token, 1004, 1, "cards");
        cardPaid(orderId, true);
        MyOrderActivity activity = AppRunner.start(MyOrderActivity.class);
        ordersList(activity, 1).getChildAt(0).findViewById(R.id.btnTracking).performClick();
        AppRunner.settle(300);

        // The sheet is the fragment tagged tracking_info, and its views are read directly.
        OrderTrackingFragment sheet = (OrderTrackingFragment) activity.getSupportFragmentManager().findFragmentByTag("tracking_info");
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(orderId, sheet.orderIdView.getText().toString());
        RecyclerView log = sheet.trackingRecycler;
        // Two log rows must appear: placed, then payment received. The payment row's background
        // must be the active marker colour.
        assertEquals(2, log.getChildCount());
        assertEquals("Order placed", ((TextView) log.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Payment received", ((TextView) log.getChildAt(1).findViewById(R.id.tvStatus)).getText().toString());
        int active = activity.getResources().getColor(R.color.color_marker_active_bg);
        assertEquals(active, ((ColorDrawable) log.getChildAt(1).findViewById(R.id.lytBackground).getBackground()).getColor());
    }

    @Test
    public void statusBadgesFollowTheOrderStatusAndErrorsAreShown() throws Exception {
        String token = signIn("retailer@example.com", "retail123");
        // Orders are placed in this order: cod, card accepted, card declined. Newest first, the
        // declined one is row 0 with Cancelled and the accepted one is row 1 with Processing.
        placeOrder(token, 1003, 1, "cod");
        cardPaid(placeOrder(token, 1004, 1, "cards"), true);
        cardPaid(placeOrder(token, 1004, 1, "cards"), false);
        MyOrderActivity activity = AppRunner.start(MyOrderActivity.class);
        RecyclerView list = ordersList(activity, 3);
        assertEquals("Cancelled", ((TextView) list.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(R.drawable.status_bg_cancelled, badge(list.getChildAt(0)));
        assertEquals("Processing", ((TextView) list.getChildAt(1).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(R.drawable.status_bg_processing, badge(list.getChildAt(1)));

        // an expired session: the server's message is shown and the list stays empty
        CheckoutHelper.authToken = "expired";
        MyOrderActivity again = AppRunner.start(MyOrderActivity.class);
        assertTrue(AppRunner.await(() -> "Unauthenticated".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, again.orders.size());
    }
}
