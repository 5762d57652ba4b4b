/*
 * Tests the address book screens under Robolectric, with the session built through the API instead
 * of the login screen. Session signs in and reads, adds or removes addresses straight on the
 * server, so each test sets up its data and later checks what the screens sent.
 * ShippingAddressActivity lists addresses and starts NewAddressActivity; since Robolectric does
 * not hand the form's result back, each test passes it on with receiveResult to trigger the list's
 * reload. The tall screen qualifier gives the RecyclerView room to lay out every row, which
 * matters because rows counts only laid-out children.
 */
package com.torvevo.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.activity.ShippingAddressActivity;
import com.torvevo.retail.model.shippingAddress.Address;
import com.torvevo.retail.model.shippingAddress.AddressData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.JsonObject;
import com.torvevo.retail.model.shippingAddress.ShippingAddressResponse;

import app.checkout.CheckoutHelper;
import app.core.IdRes;
import app.network.signing.ApiClient;
import app.util.UserTypeStore;

import retrofit2.Response;

/**
 * Address book (issue 10): list, add, edit and remove shipping addresses from the Shipping Address
 * screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AddressBookTest {

    @Before
    public void signIn() throws Exception {
        // The session is built through the API, so these tests never pass through the login
        // screen.
        Session.signIn("express@example.com", "express123");
        // Clears the account's addresses on the server, so each test starts from none whatever
        // earlier tests left behind.
        Session.removeAllAddresses();
    }

    @Test
    public void listShowsNoAddressThenTheAddedOneAsPrimary() throws Exception {
        ShippingAddressActivity list = AppRunner.start(ShippingAddressActivity.class);
        // Before any address exists, the list shows the empty text in place of rows.
        assertTrue(AppRunner.await(() -> list.emptyText.isShown(), 5000));
        assertTrue(AppRunner.visibleTexts(list).contains(list.getString(R.string.label_no_address)));

        // The add button opens the form, which is then built from the intent the app queued.
        list.addButton.performClick();
        NewAddressActivity form = (NewAddressActivity) AppRunner.followNext(2000);
        // The form is usable only once its info layout shows, after what it loads at start has
        // arrived.
        assertTrue(AppRunner.await(() -> form.addressInfoLayout.isShown(), 5000));
        fill(form, "Nadia Akter", "House 5, Road 2", "01812345678", "nadia@example.com");
        // choose settles the looper after each pick, so the district's selection is fully handled
        // before the post code is chosen.
        choose(form.districtSpinner, "Chattogram");
        choose(form.postCodeSpinner, "Halishahar");
        // A checked primary box is stored as type "1", as asserted below.
        form.primaryCheckBox.setChecked(true);
        form.saveButton.performClick();
        assertTrue(AppRunner.await(form::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Hands the form's RESULT_OK back to the list as the platform would on return; this is
        // what makes the list reload.
        shadowOf(list).receiveResult(new Intent(list, NewAddressActivity.class), Activity.RESULT_OK, null);
        // Waits for both the model list and the laid-out rows, so the texts read next belong to
        // the new row.
        assertTrue(AppRunner.await(() -> list.addresses.size() == 1 && rows(list) == 1, 5000));
        List<String> texts = AppRunner.visibleTexts(list);
        assertTrue(texts.contains("Nadia Akter"));
        assertTrue(texts.contains("Postcode: 4203"));
        assertTrue(texts.contains("District: Chattogram"));
        assertTrue(texts.contains(list.getString(R.string.label_primary)));
        assertFalse(list.emptyText.isShown());

        // The spinner showed an area name, but the server stored the code: picking "Halishahar"
        // saved "4203", and the checked box saved type "1".
        Address saved = Session.addresses().get(0).getAddressAttribute().getAddress();
        assertEquals("4203", saved.getPostCode());
        assertEquals("1", saved.getType());
    }

    @Test
    public void editStartsFromTheChosenAddressAndSendsThePickedPostCode() throws Exception {
        // Type 1 makes Shop A the primary address and type 0 leaves Shop B as a plain one.
        Session.addAddress("Shop A", "Dhaka", "1212", 1);
        Session.addAddress("Shop B", "Sylhet", "3100", 0);
        ShippingAddressActivity list = AppRunner.start(ShippingAddressActivity.class);
        assertTrue(AppRunner.await(() -> rows(list) == 2, 5000));

        // The list is newest first, so Shop A is the second card.
        row(list, 1).findViewById(R.id.btnEditAddress).performClick();
        NewAddressActivity form = (NewAddressActivity) AppRunner.followNext(2000);
        assertTrue(AppRunner.await(() -> form.addressInfoLayout.isShown(), 5000));
        // Extra settle so the spinners finish taking the stored values before they are read.
        AppRunner.settle(300);
        assertEquals("Shop A", form.fullNameInput.getText().toString());
        assertEquals("Dhaka", form.districtSpinner.getSelectedItem().toString());
        // Post code "1212" is shown as "Gulshan"; the form maps the stored code back to its area
        // name.
        assertEquals("Gulshan", form.postCodeSpinner.getSelectedItem().toString());
        assertTrue(form.primaryCheckBox.isChecked());

        form.fullNameInput.setText("Shop A2");
        // Picking "Uttara" must send "1230", as the server check below shows.
        choose(form.postCodeSpinner, "Uttara");
        form.saveButton.performClick();
        assertTrue(AppRunner.await(form::isFinishing, 5000));
        shadowOf(list).receiveResult(new Intent(list, NewAddressActivity.class), Activity.RESULT_OK, null);
        assertTrue(AppRunner.await(() -> AppRunner.visibleTexts(list).contains("Shop A2"), 5000));
        assertTrue(AppRunner.visibleTexts(list).contains("Postcode: 1230"));

        // The edited address comes first in the server's list, and it keeps type "1" because the
        // primary box stayed checked.
        Address saved = Session.addresses().get(0).getAddressAttribute().getAddress();
        assertEquals("Shop A2", saved.getName());
        assertEquals("1230", saved.getPostCode());
        assertEquals("1", saved.getType());
    }

    @Test
    public void removeAfterConfirmButNeverTheLastAddress() throws Exception {
        // Shop B is newest, so it is row 0 when the remove button is tapped below.
        Session.addAddress("Shop A", "Dhaka", "1205", 1);
        Session.addAddress("Shop B", "Sylhet", "3100", 0);
        ShippingAddressActivity list = AppRunner.start(ShippingAddressActivity.class);
        assertTrue(AppRunner.await(() -> rows(list) == 2, 5000));

        // Removal asks first: nothing is sent until the dialog's answer button is pressed.
        row(list, 0).findViewById(R.id.ibRemove).performClick();
        assertTrue(list.dialog.isShowing());
        list.dialog.findViewById(IdRes.btn_answer).performClick();
        assertTrue(AppRunner.await(() -> list.addresses.size() == 1, 5000));
        AppRunner.settle(300);
        assertEquals(1, rows(list));
        assertFalse(AppRunner.visibleTexts(list).contains("Shop B"));
        assertEquals(1, Session.addresses().size());

        // With one address left, removal is refused locally by a toast, and the server still holds
        // that address.
        row(list, 0).findViewById(R.id.ibRemove).performClick();
        assertEquals("At least one address is required", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Session.addresses().size());
    }

    @Test
    public void aFailedReloadAfterTheFormLeavesNoStaleRows() throws Exception {
        // Two rows are shown first, so a leftover row after the failed reload would be visible.
        Session.addAddress("Shop A", "Dhaka", "1205", 1);
        Session.addAddress("Shop B", "Sylhet", "3100", 0);
        ShippingAddressActivity list = AppRunner.start(ShippingAddressActivity.class);
        assertTrue(AppRunner.await(() -> rows(list) == 2, 5000));

        // The form reports a save, but the session has ended by then, so the reload is refused.
        list.addButton.performClick();
        // Replacing the token makes every later request carry an expired session, so the reload
        // triggered by the result is refused.
        CheckoutHelper.authToken = "expired";
        shadowOf(list).receiveResult(new Intent(list, NewAddressActivity.class), Activity.RESULT_OK, null);
        // A refused reload must clear the old rows and show the empty text, not keep Shop A and
        // Shop B on screen.
        assertTrue(AppRunner.await(() -> list.emptyText.isShown(), 5000));
        AppRunner.settle(300);
        assertEquals(0, rows(list));
        assertFalse(AppRunner.visibleTexts(list).contains("Shop A"));
    }

    @Test
    public void formChecksEveryFieldAndSendsNothingUntilAllPass() throws Exception {
        // The form opens even with no addresses on the server.
        ShippingAddressActivity list = AppRunner.start(ShippingAddressActivity.class);
        list.addButton.performClick();
        NewAddressActivity form = (NewAddressActivity) AppRunner.followNext(2000);
        assertTrue(AppRunner.await(() -> form.addressInfoLayout.isShown(), 5000));

        // An empty save marks all four text fields at once.
        form.saveButton.performClick();
        assertEquals(form.getString(R.string.error_enter_fullname), form.fullNameInput.getError().toString());
        assertEquals(form.getString(R.string.error_enter_address), form.addressInput.getError().toString());
        assertEquals(form.getString(R.string.error_enter_phone), form.phoneInput.getError().toString());
        assertEquals(form.getString(R.string.error_enter_email), form.emailInput.getError().toString());

        // Name and address are accepted, while the phone number and email fail their format
        // checks.
        fill(form, "Nadia", "Road 2", "02812345678", "nadia@");
        form.saveButton.performClick();
        assertEquals(form.getString(R.string.error_enter_valid_number), form.phoneInput.getError().toString());
        assertEquals(form.getString(R.string.error_enter_valid_email), form.emailInput.getError().toString());
        // Settle so that a request, had one been sent, would have arrived; the form stays open and
        // the server still has no address.
        AppRunner.settle(500);
        assertFalse(form.isFinishing());
        assertTrue(Session.addresses().isEmpty());
    }

    private static void fill(NewAddressActivity form, String name, String address, String phone, String email) {
        // Sets only the text fields; district, post code and primary box keep their current
        // values.
        form.fullNameInput.setText(name);
        form.addressInput.setText(address);
        form.phoneInput.setText(phone);
        form.emailInput.setText(email);
    }

    /** Selects the entry that shows text, as a user picks it from the drop-down. */
    private static void choose(Spinner spinner, String text) {
        // Matches on each item's toString, which is what the drop-down shows.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(text)) {
                spinner.setSelection(i);
                // Settle lets the selection listener and any load it starts finish before the
                // caller goes on.
                AppRunner.settle(200);
                return;
            }
        }
        // Fails when no entry shows the text, instead of silently keeping the previous selection.
        throw new AssertionError("no " + text);
    }

    private static View row(ShippingAddressActivity list, int position) {
        // Null, and so a NullPointerException, for a position that is not laid out.
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(ShippingAddressActivity list) {
        // Counts laid-out children, not adapter items, so it matches what is on screen.
        return list.recyclerView.getChildCount();
    }

    /** The state sign-in leaves (token, user, user type), and the stand-in's data read through the app's API. */
    static final class Session {
        static void signIn(String email, String password) throws IOException {
            // Ensures the server is running before the first request.
            AppRunner.server();
            HashMap<String, String> credentials = new HashMap<>();
            credentials.put("email", email);
            credentials.put("password", password);
            // Any failed sign-in leaves body() null and the chain throws, which fails setup before
            // the test runs.
            CheckoutHelper.authToken = ApiClient.getApiService().getToken(credentials).execute().body().getData().getToken();
            // The user name is the email, as the app's other stores are keyed by it.
            UserTypeStore.userName = email;
            // Runs after authToken is assigned, since the header passed here comes from
            // CheckoutHelper.
            UserTypeStore.loadUserType(ApiClient.getApiService().getUserType(CheckoutHelper.authorizationHeader()).execute().body());
        }

        static List<AddressData> addresses() throws IOException {
            Response<ShippingAddressResponse> response = ApiClient.getApiService().getAddressList(CheckoutHelper.authorizationHeader()).execute();
            // A refused or failed answer gives an empty list instead of throwing.
            return response.isSuccessful() ? response.body().getData() : new ArrayList<>();
        }

        static void removeAllAddresses() throws IOException {
            // Responses are not checked; a removal that fails leaves its address in place.
            for (AddressData address : addresses())
                ApiClient.getApiService().removeAddress(CheckoutHelper.authorizationHeader(), address.getId()).execute();
        }

        /**
         * Sends the same body shape the form does: data with type "checkout" and the fields under
         * attribute. Address line, email and phone are fixed values that pass the form's checks;
         * type 1 marks the primary address and 0 a plain one. The response is not checked.
         */
        static void addAddress(String name, String city, String postCode, int type) throws IOException {
            JsonObject attribute = new JsonObject();
            attribute.addProperty("name", name);
            attribute.addProperty("address1", "House 1, Road 1");
            attribute.addProperty("city", city);
            attribute.addProperty("post_code", postCode);
            attribute.addProperty("email", "shop@example.com");
            attribute.addProperty("phone", "01712345678");
            attribute.addProperty("type", type);
            JsonObject data = new JsonObject();
            data.addProperty("type", "checkout");
            data.add("attribute", attribute);
            JsonObject body = new JsonObject();
            body.add("data", data);
            ApiClient.getApiService().addAddress(CheckoutHelper.authorizationHeader(), body).execute();
        }
    }
}
