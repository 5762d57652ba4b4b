/*
 * Tests the cart, order confirmation, address selector and card payment screens under Robolectric.
 * Set-up resets the app's database and cart repository, signs in through the API and clears
 * addresses, so each test seeds its own cart through addToCart and its own addresses through
 * AddressBookTest.Session. addToCart also records a new cart's token in cart_info, which is how
 * the cart screen finds the cart. After each action the screens are checked against the server
 * through quantityOnServer, newestOrder and lastLog. Screen results are passed back by hand with
 * receiveResult, since Robolectric does not return them between activities.
 */
package com.torvevo.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvevo.retail.AddressBookTest.Session;
import com.torvevo.retail.activity.AddressSelectorActivity;
import com.torvevo.retail.activity.CartActivity;
import com.torvevo.retail.activity.OrderConfirmationActivity;
import com.torvevo.retail.activity.PaymentWebViewActivity;
import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.activity.ShippingAddressActivity;
import com.torvevo.retail.data.db.AppDatabase;
import com.torvevo.retail.model.cart.CartResponse;
import com.torvevo.retail.model.order.OrderResponse;
import com.torvevo.retail.model.shippingAddress.AddressData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.checkout.CheckoutHelper;
import app.core.IdRes;
import app.dao.CartInfoDaoImpl;
import app.model.popup.CartInfo;
import app.network.signing.ApiClient;
import app.repository.CartRepository;
import app.util.UserTypeStore;

/**
 * Cart, checkout and card payment (issue 9), from the cart screen against the stand-in server.
 * The retailer account has upfront commission: cash on delivery 2 % of each line, card 1 % of each
 * line, both capped at 50.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CartCheckoutTest {

    /**
     * Product ids on the server. The totals below imply a tea price of 320 and a charger price of
     * 990 (2 x 320 + 990 = 1630).
     */
    static final int TEA = 1008, CHARGER = 1004, POWER_BANK = 1005, KURTI = 1003, WATCH = 1009;

    @Before
    public void signIn() throws Exception {
        // Nulling the singletons makes the next getInstance build a fresh database and repository,
        // so cart_info rows and tokens from earlier tests are not reused.
        AppDatabase.INSTANCE = null;
        CartRepository.instance = null;
        // Uses the account with upfront commission, the basis of every amount asserted here.
        Session.signIn("retailer@example.com", "retail123");
        // Checkout tests that need an address add it themselves, and the no-address test relies on
        // there being none.
        Session.removeAllAddresses();
    }

    @Test
    public void cartShowsLinesChangesQuantityRemovesAndOpensProduct() throws Exception {
        // A null token creates a new cart; the second call adds to that same cart.
        String token = addToCart(null, TEA, 2);
        addToCart(token, CHARGER, 1);
        CartActivity cart = AppRunner.start(CartActivity.class);
        assertTrue(AppRunner.await(() -> rows(cart) == 2, 5000));
        List<String> texts = AppRunner.visibleTexts(cart);
        assertTrue(texts.contains("Premium Black Tea 400g"));
        assertTrue(texts.contains("USB-C Charger 20W"));
        // 2 x 320 + 990 = 1630.
        assertEquals("Tk 1630.00", cart.totalPriceView.getText().toString());
        assertTrue(cart.checkoutButton.isEnabled());
        assertEquals("3", ProductDetailsTest.cartInfo()[1]); // the badge's count follows the cart

        // Row 0 is tea: 3 x 320 + 990 = 1950, and the server's line follows to 3.
        row(cart, 0).findViewById(R.id.btnIncrease).performClick();
        assertTrue(AppRunner.await(() -> "Tk 1950.00".equals(cart.totalPriceView.getText().toString()), 5000));
        AppRunner.settle(200);
        // settle lets the row rebind after the total changes, before its quantity text is read.
        assertEquals("3", ((TextView) row(cart, 0).findViewById(R.id.tvQuantity)).getText().toString());
        // The server holds the new quantity, not just the screen.
        assertEquals(3, quantityOnServer(token, TEA));
        assertEquals("4", ProductDetailsTest.cartInfo()[1]);
        row(cart, 0).findViewById(R.id.btnDecrease).performClick();
        assertTrue(AppRunner.await(() -> "Tk 1630.00".equals(cart.totalPriceView.getText().toString()), 5000));
        assertEquals(2, quantityOnServer(token, TEA));

        // Removing the charger after confirming leaves 2 x 320 = 640; -1 means the line is gone
        // from the server.
        row(cart, 1).findViewById(R.id.ibRemoveFromCart).performClick();
        assertTrue(cart.dialog.isShowing());
        cart.dialog.findViewById(IdRes.btn_answer).performClick();
        assertTrue(AppRunner.await(() -> cart.cartItems.size() == 1, 5000));
        assertEquals("Tk 640.00", cart.totalPriceView.getText().toString());
        assertEquals(-1, quantityOnServer(token, CHARGER));
        assertEquals("2", ProductDetailsTest.cartInfo()[1]);

        // Tapping the name opens the product screen, passing the slug as an extra.
        row(cart, 0).findViewById(R.id.tvProductName).performClick();
        Intent details = AppRunner.nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("premium-black-tea-400g", details.getStringExtra("product_slug"));

        // Removing the last line shows the empty message and disables checkout.
        row(cart, 0).findViewById(R.id.ibRemoveFromCart).performClick();
        cart.dialog.findViewById(IdRes.btn_answer).performClick();
        assertTrue(AppRunner.await(() -> cart.tvMessage.isShown(), 5000));
        assertTrue(AppRunner.visibleTexts(cart).contains(cart.getString(R.string.label_empty_cart)));
        assertFalse(cart.checkoutButton.isEnabled());
        assertEquals("0", ProductDetailsTest.cartInfo()[1]);
    }

    @Test
    public void quantityStopsAtTheLimitAndTheStockAndAnEmptyCartShowsSo() throws Exception {
        // An empty cart shows its message and keeps checkout disabled from the start.
        CartActivity empty = AppRunner.start(CartActivity.class);
        assertTrue(empty.tvMessage.isShown());
        assertFalse(empty.checkoutButton.isEnabled());

        // The power bank starts at 2 and the kurti at 15, the values that trigger the two limits
        // below.
        String token = addToCart(null, POWER_BANK, 2);
        addToCart(token, KURTI, 15);
        CartActivity cart = AppRunner.start(CartActivity.class);
        assertTrue(AppRunner.await(() -> rows(cart) == 2, 5000));
        // Positions are looked up by product id because the cart's order is not fixed here.
        int bank = indexOf(cart, POWER_BANK), kurti = indexOf(cart, KURTI);

        // At 2 the power bank has reached its per-line maximum, so the tap shows a toast and sends
        // nothing.
        row(cart, bank).findViewById(R.id.btnIncrease).performClick();
        assertEquals(cart.getString(R.string.max_quantity_reached), ShadowToast.getTextOfLatestToast());
        // At 15 the kurti has no more stock, so its toast differs from the maximum message.
        row(cart, kurti).findViewById(R.id.btnIncrease).performClick();
        assertEquals(cart.getString(R.string.no_more_in_stock), ShadowToast.getTextOfLatestToast());
        // Settle so a wrongly sent update would already have arrived; neither server quantity
        // changed.
        AppRunner.settle(300);
        assertEquals(2, quantityOnServer(token, POWER_BANK));
        assertEquals(15, quantityOnServer(token, KURTI));
    }

    @Test
    public void cashOnDeliveryOrderFromTheCart() throws Exception {
        Session.addAddress("Shop A", "Dhaka", "1212", 1);
        String token = addToCart(null, TEA, 2);
        addToCart(token, CHARGER, 1);
        OrderConfirmationActivity confirm = checkoutFromCart();

        // Dhaka, user type 1: 50 + 10 for the second tea (supplier 13) and 50 for the charger (12).
        assertTrue(AppRunner.await(() -> "Tk 110.00".equals(confirm.tvTotalDeliveryCost.getText().toString()), 5000));
        // The confirmation uses the primary address, the only one added.
        assertEquals("Shop A", confirm.tvName.getText().toString());
        assertEquals("1212", confirm.tvPostCode.getText().toString());
        assertEquals("Tk 1630.00", confirm.tvCartTotal.getText().toString());
        // Cash on delivery takes 2 % of each line: 640 gives 12.80 and 990 gives 19.80, 32.60 in
        // all, both under the cap of 50.
        assertEquals("- Tk 32.60", confirm.tvUpfrontCommission.getText().toString());
        // 1630 + 110 delivery - 32.60 = 1707.40.
        assertEquals("Tk 1707.40", confirm.tvFinalAmount.getText().toString());

        // The total follows the payment method.
        confirm.spinnerPaymentMethods.setSelection(1);
        // Card at 1 %: 6.40 + 9.90 = 16.30, so 1630 + 110 - 16.30 = 1723.70.
        AppRunner.settle(200);
        assertEquals("- Tk 16.30", confirm.tvUpfrontCommission.getText().toString());
        // Changing the method back restores the earlier total, so the amount is recomputed on each
        // change.
        assertEquals("Tk 1723.70", confirm.tvFinalAmount.getText().toString());
        confirm.spinnerPaymentMethods.setSelection(0);
        AppRunner.settle(200);
        assertEquals("Tk 1707.40", confirm.tvFinalAmount.getText().toString());

        // Place Order opens a confirmation dialog first; nothing is sent until its answer button
        // is pressed.
        confirm.btnSubmitOrder.performClick();
        assertTrue(confirm.dialog.isShowing());
        confirm.dialog.findViewById(IdRes.btn_answer).performClick();
        // The success dialog is a new one, told apart from the confirmation by the continue button
        // it contains.
        assertTrue(AppRunner.await(() -> ShadowDialog.getLatestDialog() != confirm.dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue) != null, 5000));
        Dialog done = ShadowDialog.getLatestDialog();
        // The order id shown is the server's newest order, read again to compare the text.
        String orderId = newestOrder().getId();
        assertEquals(confirm.getString(R.string.show_order_id, orderId), ((TextView) done.findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals(1707.4, newestOrder().getAttribute().getAmount(), 0.001);
        // The server recorded the cash-on-delivery total, and the user's cart token was removed
        // locally.
        assertNull(CartRepository.getInstance().getCartToken(UserTypeStore.userName));

        // Continue ends the flow with RESULT_OK for the caller.
        done.findViewById(R.id.btnContinue).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void anotherAddressIsChosenAndItsDeliveryCostUsed() throws Exception {
        Session.addAddress("Shop A", "Dhaka", "1212", 1);
        Session.addAddress("Shop S", "Sylhet", "3100", 0);
        // Tea only: Dhaka with 2 teas costs 50 + 10 = 60.
        addToCart(null, TEA, 2);
        OrderConfirmationActivity confirm = checkoutFromCart();
        assertTrue(AppRunner.await(() -> "Tk 60.00".equals(confirm.tvTotalDeliveryCost.getText().toString()), 5000));
        assertEquals("Shop A", confirm.tvName.getText().toString());

        // The change address button queues the selector's intent; it is started by hand with that
        // intent so its result can be returned.
        confirm.btnChangeAddress.performClick();
        Intent request = AppRunner.nextStarted();
        AddressSelectorActivity selector = AppRunner.start(AddressSelectorActivity.class, request);
        assertTrue(AppRunner.await(() -> selector.recyclerView.getChildCount() == 2, 5000));
        // Position 0 is Shop S, the newer address; choosing it ends the selector at once with
        // RESULT_OK.
        selector.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvAddress).performClick();
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());

        // The selector's result intent is handed back to the confirmation, which must then switch
        // address and recompute delivery.
        shadowOf(confirm).receiveResult(request, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // Outside Dhaka, user type 1: 100 + 20 for the second tea.
        assertTrue(AppRunner.await(() -> "Tk 120.00".equals(confirm.tvTotalDeliveryCost.getText().toString()), 5000));
        // Both the shown address and its delivery cost follow the choice.
        assertEquals("Shop S", confirm.tvName.getText().toString());
        assertEquals("Sylhet", confirm.tvCity.getText().toString());
    }

    @Test
    public void theOnlyAddressIsReturnedWhenChosen() throws Exception {
        // With a single address the selector still requires a tap; nothing is returned
        // automatically.
        Session.addAddress("Shop A", "Dhaka", "1212", 1);
        AddressSelectorActivity selector = AppRunner.start(AddressSelectorActivity.class);
        assertTrue(AppRunner.await(() -> selector.recyclerView.getChildCount() == 1, 5000));
        selector.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvAddress).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        // The chosen address travels as a parcelable AddressData under "address".
        AddressData chosen = shadowOf(selector).getResultIntent().getParcelableExtra("address");
        assertEquals("Shop A", chosen.getAddressAttribute().getAddress().getName());
    }

    @Test
    public void cardPaymentCompletesOnlyWhenTheGatewayAccepts() throws Exception {
        Session.addAddress("Shop A", "Dhaka", "1212", 1);
        // One watch makes a total over the cash-on-delivery limit.
        String token = addToCart(null, WATCH, 1);
        OrderConfirmationActivity confirm = checkoutFromCart();
        // Waits until the total is computed and Place Order shows.
        assertTrue(AppRunner.await(() -> confirm.grandTotal > 0 && confirm.btnSubmitOrder.isShown(), 5000));
        // 16500 is over the cash-on-delivery limit: the card is chosen and cash on delivery is off.
        assertEquals(1, confirm.spinnerPaymentMethods.getSelectedItemPosition());
        // Item 0, cash on delivery, is disabled in the adapter rather than removed from it.
        assertFalse(((android.widget.ArrayAdapter<?>) confirm.spinnerPaymentMethods.getAdapter()).isEnabled(0));

        // For a card order, placing it starts the payment screen instead of showing the success
        // dialog.
        Intent payment = placeOrder(confirm);
        String orderId = newestOrder().getId();
        // The gateway address is the server's pay path plus the new order id.
        assertEquals(AppRunner.server().url() + "pay/" + orderId, payment.getStringExtra("redirect_url"));
        // Until paid, the order waits and the cart line remains on the server.
        assertEquals("Awaiting payment", newestOrder().getAttribute().getStatus().getTitle());
        assertEquals(1, quantityOnServer(token, WATCH));

        // The payment screen is started with the app's own intent.
        PaymentWebViewActivity accepted = AppRunner.start(PaymentWebViewActivity.class, payment);
        WebViewClient client = shadowOf(accepted.webView).getWebViewClient();
        // The gateway page itself loads in the web view: the client does not override it.
        assertFalse(client.shouldOverrideUrlLoading(accepted.webView, payment.getStringExtra("redirect_url")));
        // A failed image on the gateway's page leaves the page shown.
        AppRunner.failLoad(accepted.webView, false);
        // A failed image leaves the error layout hidden; only a failure of the page itself would
        // show it.
        assertEquals(View.GONE, accepted.lytWebError.getVisibility());
        // The redirect after pay is caught by the client, which ends the screen with RESULT_OK.
        assertTrue(client.shouldOverrideUrlLoading(accepted.webView, tapLink(payment, "pay")));
        assertEquals(Activity.RESULT_OK, shadowOf(accepted).getResultCode());
        // The result handed back makes the confirmation finish the order as paid.
        shadowOf(confirm).receiveResult(payment, Activity.RESULT_OK, null);
        Dialog done = ShadowDialog.getLatestDialog();
        // After a card payment the success dialog hides the order id line.
        assertEquals(View.GONE, done.findViewById(R.id.tvOrderId).getVisibility());
        // Paid: the local cart token is removed and the server marks the order as processing.
        assertNull(CartRepository.getInstance().getCartToken(UserTypeStore.userName));
        assertEquals("Processing", newestOrder().getAttribute().getStatus().getTitle());
        assertEquals("Payment received", lastLog(newestOrder()));
        // The server no longer serves the paid cart.
        assertFalse(ApiClient.getApiService().getCartItems(token).execute().isSuccessful());
    }

    @Test
    public void aDeclinedCardPaymentLeavesTheCartForCashOnDelivery() throws Exception {
        Session.addAddress("Shop A", "Dhaka", "1212", 1);
        addToCart(null, TEA, 1);
        OrderConfirmationActivity confirm = checkoutFromCart();
        assertTrue(AppRunner.await(() -> confirm.grandTotal > 0 && confirm.btnSubmitOrder.isShown(), 5000));
        // Card is chosen by hand here, since this smaller total allows cash on delivery too.
        confirm.spinnerPaymentMethods.setSelection(1);
        AppRunner.settle(200);

        // The order is placed and the payment screen's intent is captured.
        Intent payment = placeOrder(confirm);
        PaymentWebViewActivity declined = AppRunner.start(PaymentWebViewActivity.class, payment);
        // The cancel redirect is caught as well and ends the payment screen.
        assertTrue(shadowOf(declined.webView).getWebViewClient().shouldOverrideUrlLoading(declined.webView, tapLink(payment, "cancel")));
        assertTrue(declined.isFinishing());
        // Whatever result code the declined screen set is handed back unchanged.
        shadowOf(confirm).receiveResult(payment, shadowOf(declined).getResultCode(), null);
        assertEquals("Payment not complete.", ShadowToast.getTextOfLatestToast());
        // A declined payment keeps the cart token, so the same cart can still be ordered.
        assertNotNull(CartRepository.getInstance().getCartToken(UserTypeStore.userName));
        // The server cancelled the card order and logged the decline.
        assertEquals("Cancelled", newestOrder().getAttribute().getStatus().getTitle());
        assertEquals("Payment declined", lastLog(newestOrder()));

        // Switching back to cash on delivery and ordering again succeeds with the same cart.
        confirm.spinnerPaymentMethods.setSelection(0);
        AppRunner.settle(200);
        confirm.btnSubmitOrder.performClick();
        confirm.dialog.findViewById(IdRes.btn_answer).performClick();
        assertTrue(AppRunner.await(() -> ShadowDialog.getLatestDialog() != confirm.dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue) != null, 5000));
        // The new order is pending, and only now is the cart token removed.
        assertEquals("Pending", newestOrder().getAttribute().getStatus().getTitle());
        assertNull(CartRepository.getInstance().getCartToken(UserTypeStore.userName));
    }

    @Test
    public void checkoutAsksForAnAddressAndShowsTheServersRefusal() throws Exception {
        // No address exists yet, so the confirmation must ask for one.
        String token = addToCart(null, TEA, 1);
        OrderConfirmationActivity noAddress = checkoutFromCart();
        // The dialog may appear only after the address list has loaded, so it is awaited.
        assertTrue(AppRunner.await(() -> noAddress.dialog != null && noAddress.dialog.isShowing(), 5000));
        assertEquals("Please add a shipping address.", ((TextView) noAddress.dialog.findViewById(IdRes.txtMsg)).getText().toString());
        // Answering opens the shipping address screen and closes the confirmation.
        noAddress.dialog.findViewById(IdRes.btn_answer).performClick();
        assertEquals(ShippingAddressActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
        assertTrue(noAddress.isFinishing());

        // With an address added, a fresh confirmation can load its totals.
        Session.addAddress("Shop A", "Dhaka", "1212", 1);
        OrderConfirmationActivity confirm = checkoutFromCart();
        assertTrue(AppRunner.await(() -> confirm.grandTotal > 0 && confirm.btnSubmitOrder.isShown(), 5000));
        // The cart is checked out elsewhere meanwhile: the server refuses it, the user is told why.
        JsonObject attribute = new JsonObject();
        // A cash-on-delivery checkout body with one supplier shipment, sent with the same cart
        // token so the server counts the cart as checked out.
        attribute.addProperty("payment_method", "cod");
        attribute.add("supplier_shipment", new com.google.gson.JsonParser().parse(
                "[{\"name\":\"A\",\"phone\":\"01712345678\",\"address\":{\"address1\":\"R 1\",\"city\":\"Dhaka\"}}]"));
        JsonObject data = new JsonObject();
        data.add("attribute", attribute);
        JsonObject body = new JsonObject();
        body.add("data", data);
        // This direct checkout must succeed, so the app's later one meets an already checked-out
        // cart.
        assertTrue(ApiClient.getApiService().checkoutCart(CheckoutHelper.authorizationHeader(), token, body).execute().isSuccessful());

        // Submitting now must be refused by the server.
        confirm.btnSubmitOrder.performClick();
        confirm.dialog.findViewById(IdRes.btn_answer).performClick();
        // Place Order shows again once the refusal is handled.
        assertTrue(AppRunner.await(() -> confirm.btnSubmitOrder.isShown(), 5000));
        // The server's message is shown in the alert dialog.
        assertEquals("This cart has been checked out", ((TextView) confirm.alertDialog.findViewById(IdRes.txtMsg)).getText().toString());
        assertTrue(confirm.alertDialog.isShowing());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the cart as the user does and taps Checkout; order confirmation is what opens. */
    private static OrderConfirmationActivity checkoutFromCart() {
        // The cart screen is opened as a user would open it.
        CartActivity cart = AppRunner.start(CartActivity.class);
        // Checkout is enabled only after the cart has loaded with at least one line.
        assertTrue(AppRunner.await(() -> cart.checkoutButton.isEnabled(), 5000));
        cart.checkoutButton.performClick();
        // The queued intent is followed, so the returned screen was started by the app.
        return (OrderConfirmationActivity) AppRunner.followNext(2000);
    }

    /** Taps Place Order and confirms; returns the payment screen's intent that the app starts. */
    private static Intent placeOrder(OrderConfirmationActivity confirm) {
        // Place Order, then its confirmation dialog's answer button.
        confirm.btnSubmitOrder.performClick();
        confirm.dialog.findViewById(IdRes.btn_answer).performClick();
        // The array keeps the intent the await lambda pops; otherwise it would be lost.
        Intent[] payment = new Intent[1];
        // Fails if no activity starts within 5 s.
        assertTrue(AppRunner.await(() -> (payment[0] = AppRunner.nextStarted()) != null, 5000));
        return payment[0];
    }

    /**
     * Under Robolectric the WebView loads nothing: this taps the link with that id on the payment
     * page as a browser does and returns where the stand-in redirects, which the app's client judges.
     */
    private static String tapLink(Intent payment, String id) throws IOException {
        // Fetches the gateway page over plain HTTP.
        String page = new String(new URL(payment.getStringExtra("redirect_url")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The regex needs id immediately before href in exactly this form; any other attribute
        // order would not match.
        Matcher link = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(page);
        assertTrue(link.find());
        HttpURLConnection tap = (HttpURLConnection) new URL(link.group(1)).openConnection();
        // Redirects are not followed, so the 302's Location header is read instead of its target.
        tap.setInstanceFollowRedirects(false);
        assertEquals(302, tap.getResponseCode());
        // The Location URL is what the web view client would be asked to load.
        return tap.getHeaderField("Location");
    }

    private static String lastLog(com.torvevo.retail.model.order.Order order) {
        // Takes the order's last log entry; an order without logs would throw.
        List<com.torvevo.retail.model.order.OrderLogsItem> logs = order.getRelationships().getOrderLogs();
        return logs.get(logs.size() - 1).getTitle();
    }

    /**
     * Adds to the stand-in's cart as the product screen does (a new cart without a token), and for
     * a new cart stores its token in cart_info for the signed-in user.
     */
    static String addToCart(String token, int productId, int quantity) throws IOException {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("product_id", productId);
        attribute.addProperty("quantity", quantity);
        JsonObject data = new JsonObject();
        data.addProperty("type", "cart");
        data.add("attribute", attribute);
        JsonObject body = new JsonObject();
        body.add("data", data);
        // With a token the line is added to that cart; without one the server creates a new cart.
        String url = AppRunner.server().url() + "product/v1/cart" + (token == null ? "" : "/" + token);
        // Sent through the API's addToCart with a full URL.
        CartResponse cart = ApiClient.getApiService().addToCart(url, body).execute().body();
        if (token == null) {
            // Writes the new cart's row straight through the DAO's insertion adapter, as the
            // product screen's add would.
            CartInfoDaoImpl dao = (CartInfoDaoImpl) CartRepository.getInstance().database.getCartInfoDao();
            dao.insertionAdapter.insert(new CartInfo(cart.getData().getAttribute().getToken(), UserTypeStore.userName));
        }
        // Returns the token from the server's answer, the new one for a fresh cart.
        return cart.getData().getAttribute().getToken();
    }

    /** The line's quantity in the stand-in's cart, or -1 when the line is not there. */
    static int quantityOnServer(String token, int productId) {
        // An IOException becomes an AssertionError, so callers need not declare it.
        try {
            CartResponse cart = ApiClient.getApiService().getCartItems(token).execute().body();
            // Walks each group and its lines, returning the first line whose product matches.
            for (com.torvevo.retail.model.cart.RelationshipItem group : cart.getData().getRelationship())
                for (com.torvevo.retail.model.cart.ChildRelationship line : group.getRelationships())
                    if (line.getProductId() == productId)
                        return line.getQuantity();
            // -1 when no group has the product.
            return -1;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static com.torvevo.retail.model.order.Order newestOrder() throws IOException {
        // The first order in the answer is taken as the newest.
        OrderResponse orders = ApiClient.getApiService().getOrders(CheckoutHelper.authorizationHeader(), 0, 1).execute().body();
        // Throws when the user has no orders.
        return orders.getData().get(0);
    }

    private static int indexOf(CartActivity cart, int productId) {
        // Returns the index in cartItems, which row() treats as the adapter position.
        for (int i = 0; i < cart.cartItems.size(); i++)
            if (cart.cartItems.get(i).getProductId() == productId)
                return i;
        // Fails when the product has no line in the cart.
        throw new AssertionError("no line " + productId);
    }

    private static View row(CartActivity cart, int position) {
        // Null, and so a NullPointerException, for a row that is not laid out.
        return cart.rvCart.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(CartActivity cart) {
        // Counts laid-out children only, not adapter items.
        return cart.rvCart.getChildCount();
    }
}
