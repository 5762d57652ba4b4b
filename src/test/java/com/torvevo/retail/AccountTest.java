/*
 * Drives the app under Robolectric from the real login screen on, following each activity the app
 * starts through AppRunner instead of a fixed order of screens. signIn leads to the main screen,
 * tab finds a bottom-tab fragment, and openOffers waits until the offer cards have loaded. The
 * password tests check the result twice: once on the screen and once against the server, by asking
 * its token endpoint directly with the new and old pairs.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvevo.retail.activity.AccountInfoActivity;
import com.torvevo.retail.activity.ChangePasswordActivity;
import com.torvevo.retail.activity.LoginActivity;
import com.torvevo.retail.activity.MainActivity;
import com.torvevo.retail.activity.MyOrderActivity;
import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.activity.ShippingAddressActivity;
import com.torvevo.retail.activity.WebViewActivity;
import com.torvevo.retail.model.microservice.additionalcards.AdditionalCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.core.IdRes;
import app.network.signing.ApiClient;
import app.prefs.PrefsStore;
import app.retail.ui.transactions.AdditionalCardsFragment;
import app.retail.ui.transactions.ProfileFragment;

/**
 * Offers tab, Profile tab, account info and change password (jobs 17, 18, 43, 42), from the login
 * screen on, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Types the credentials and taps the button, then waits up to 10 s for the app to start its
     * next activity and builds that activity. The wait is this long because sign-in makes network
     * round trips first. The final settle lets the main screen's first loads arrive before the
     * caller looks at any tab.
     */
    private static MainActivity signIn(String user, String password) {
        LoginActivity login = AppRunner.start(LoginActivity.class);
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        Activity main = AppRunner.followNext(10000);
        assertTrue(main instanceof MainActivity);
        AppRunner.settle(300);
        return (MainActivity) main;
    }

    /**
     * Scans the fragments now attached to the main screen and returns the first of the requested
     * type; a tab that was never opened is absent, so the AssertionError names the missing class.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The bottom navigation item is clicked, then the FAQ card becoming visible is used as the
     * sign that the offers request has answered; the call fails after 10 s otherwise.
     */
    private static AdditionalCardsFragment openOffers(MainActivity main) {
        main.findViewById(R.id.action_offer).performClick();
        AdditionalCardsFragment offers = tab(main, AdditionalCardsFragment.class);
        assertTrue(AppRunner.await(() -> offers.faqCard.getVisibility() == View.VISIBLE, 10000));
        return offers;
    }

    private static void tapCard(AdditionalCardsFragment offers, int position) {
        // The scroll comes first because findViewHolderForAdapterPosition returns null for a
        // position that is not laid out, and the click would then throw; settle lets the layout
        // pass run.
        offers.cardsList.scrollToPosition(position);
        AppRunner.settle(100);
        offers.cardsList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String dialogMessage(ChangePasswordActivity screen) {
        // Yields null while no dialog exists or it is dismissed, so await on a non-null result
        // waits exactly until the dialog shows.
        return screen.dialog != null && screen.dialog.isShowing() ? ((TextView) screen.dialog.findViewById(IdRes.txtMsg)).getText().toString() : null;
    }

    private static boolean canSignIn(String email, String password) throws Exception {
        // Bypasses the UI: true for any 2xx answer to these credentials, which tells what the
        // server accepts right now.
        HashMap<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        return ApiClient.getApiService().getToken(body).execute().isSuccessful();
    }

    @Test
    public void offersTabShowsTheUserTypesCardsThenTheDashboardAndOpensFaqAndUsefulLinks() {
        // Expected order: the user type's three server cards (youtube, image, other), then the six
        // dashboard cards. Image paths are prefixed with the server's base URL, so the expected
        // strings are built from base rather than fixed hosts.
        MainActivity main = signIn("retailer", "retail123");
        AdditionalCardsFragment offers = openOffers(main);
        String base = AppRunner.server().url();

        List<String> shown = new ArrayList<>();
        for (AdditionalCard card : offers.additionalCards)
            shown.add(card.getContentType() + " " + card.getContent());
        assertEquals(Arrays.asList(
                "youtube https://www.youtube.com/embed/stand-in", "image " + base + "img/card-1.png", "other " + base + "img/card-3.png",
                "other " + base + "img/dash-offer.png", "other " + base + "img/dash-faq.png",
                "image " + base + "img/dash-offer.png", "image " + base + "img/dash-popular.png", "image " + base + "img/dash-free.png",
                "youtube https://www.youtube.com/embed/stand-in"), shown);
        // 9 = 3 server cards + 6 dashboard cards; matching the list size shows that every card
        // reached the adapter, and the hidden loading bar shows that loading finished.
        assertEquals(9, offers.cardsList.getAdapter().getItemCount());
        assertEquals(View.GONE, offers.loadingBar.getVisibility());

        // The FAQ opens in WebViewActivity as HTML handed to loadData, which is why
        // getLastLoadData is read rather than a loaded URL. The PDF and DOC links come from the
        // same server answer, and both save buttons show.
        offers.faqCard.performClick();
        WebViewActivity faq = (WebViewActivity) AppRunner.followNext(2000);
        assertEquals("<h3>FAQ</h3><p>Orders ship within 3 days.</p>", shadowOf(faq.webView).getLastLoadData().data);
        assertEquals(base + "docs/faqs.pdf", faq.pdfUrl);
        assertEquals(base + "docs/faqs.doc", faq.docUrl);
        assertTrue(faq.savePdfLayout.isShown() && faq.saveDocLayout.isShown());

        // The useful links page has no downloadable files, so both save layouts must stay hidden,
        // while its HTML still carries the terms PDF link.
        offers.usefulLinksCard.performClick();
        WebViewActivity links = (WebViewActivity) AppRunner.followNext(2000);
        assertTrue(shadowOf(links.webView).getLastLoadData().data.contains(base + "docs/terms-and-conditions.pdf"));
        assertFalse(links.savePdfLayout.isShown() || links.saveDocLayout.isShown());
    }

    @Test
    public void aCardTapFollowsItsLinkByContentType() {
        // Positions follow the order asserted in the previous test: 0 youtube, 1 image, 2 the
        // server's other card, 4 the dashboard's FAQ card; position 3 is not tapped.
        MainActivity main = signIn("retailer", "retail123");
        AdditionalCardsFragment offers = openOffers(main);
        String base = AppRunner.server().url();

        // youtube: the video plays in the card; a tap opens nothing
        tapCard(offers, 0);
        // nextStarted pops the queued intent, so null here proves that the tap started nothing.
        assertNull(AppRunner.nextStarted());

        // image: the app's link router opens the shop product it points at
        tapCard(offers, 1);
        // The image card's link is routed to a product screen, with the slug passed as an extra.
        Intent next = AppRunner.nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("printed-kurti", next.getStringExtra("product_slug"));

        // other (server card and dashboard card): the link opens in the app's web view
        tapCard(offers, 2);
        // Both "other" cards go to the web view with the link in url_to_load, whichever list the
        // card came from.
        next = AppRunner.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "docs/commission-guide.pdf", next.getStringExtra("url_to_load"));
        tapCard(offers, 4);
        assertEquals(base + "docs/faqs.pdf", AppRunner.nextStarted().getStringExtra("url_to_load"));
    }

    @Test
    public void profileTabShowsTheUserAndOpensEachRow() {
        MainActivity main = signIn("retailer", "retail123");
        // Selecting the tab commits a fragment transaction; settle lets it finish before tab looks
        // for the fragment.
        main.findViewById(R.id.action_profile).performClick();
        AppRunner.settle(300);
        View profile = tab(main, ProfileFragment.class).getView();

        assertEquals("Karim Rahman", ((TextView) profile.findViewById(R.id.tvUserName)).getText().toString());
        // A non-null drawable is the only check on the avatar; which image it is is not compared.
        assertNotNull(((ImageView) profile.findViewById(R.id.ivProfile)).getDrawable());

        // rows and screens pair by index, so both arrays must keep the same length and order.
        int[] rows = {R.id.lytAccountInfo, R.id.lytShippingAddress, R.id.lytMyOrders, R.id.lytChangePassword};
        Class<?>[] screens = {AccountInfoActivity.class, ShippingAddressActivity.class, MyOrderActivity.class, ChangePasswordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            profile.findViewById(rows[i]).performClick();
            // nextStarted consumes one intent per click, so each row is checked against only the
            // screen its own click opened.
            assertEquals(screens[i].getName(), AppRunner.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void accountInfoShowsTheSignedInUsersProfile() {
        // Signs in with a second account, so the texts below show that the screen reads the
        // signed-in user's profile and not a fixed one.
        MainActivity main = signIn("express@example.com", "express123");
        main.findViewById(R.id.action_profile).performClick();
        tab(main, ProfileFragment.class).accountInfoLayout.performClick();
        Activity info = AppRunner.followNext(2000);

        assertTrue(info instanceof AccountInfoActivity);
        // containsAll ignores order and extra texts, so layout changes that keep these values
        // visible still pass.
        assertTrue(AppRunner.visibleTexts(info).containsAll(Arrays.asList("Account Info", "Nadia Akter", "express@example.com",
                "01812345678", "POS-2002", "Chattogram", "Port City Distribution")));
    }

    @Test
    public void changePasswordChangesWhatSignInAcceptsAndClosesOnDismiss() throws Exception {
        MainActivity main = signIn("express@example.com", "express123");
        main.findViewById(R.id.action_profile).performClick();
        tab(main, ProfileFragment.class).changePasswordLayout.performClick();
        ChangePasswordActivity screen = (ChangePasswordActivity) AppRunner.followNext(2000);

        screen.currentPasswordInput.setText("express123");
        screen.newPasswordInput.setText("express456");
        screen.confirmPasswordInput.setText("express456");
        screen.updateButton.performClick();
        // Waits for the result dialog, which appears only after the server has answered.
        assertTrue(AppRunner.await(() -> dialogMessage(screen) != null, 5000));

        assertEquals(screen.getString(R.string.pass_changed), dialogMessage(screen));
        // Checked on the server directly: the new password is accepted and the old one refused.
        assertTrue(canSignIn("express@example.com", "express456"));
        assertFalse(canSignIn("express@example.com", "express123"));
        // the app keeps the password it signed in with
        assertEquals("express123", PrefsStore.getInstance().getString("saved_password", null));

        Dialog dialog = screen.dialog;
        // The dialog shows its OK action on whichever of two buttons is visible, so the visible
        // one is picked before its label and click are checked.
        View ok = dialog.findViewById(IdRes.btn_answer).isShown() ? dialog.findViewById(IdRes.btn_answer) : dialog.findViewById(IdRes.btn_hup);
        assertEquals(screen.getString(R.string.ok), ((TextView) ok).getText().toString());
        // Pressing OK must finish the screen; settle lets the finish run.
        ok.performClick();
        AppRunner.settle(100);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePasswordChecksTheFieldsAndShowsTheServersError() {
        MainActivity main = signIn("retailer", "retail123");
        main.findViewById(R.id.action_profile).performClick();
        tab(main, ProfileFragment.class).changePasswordLayout.performClick();
        ChangePasswordActivity screen = (ChangePasswordActivity) AppRunner.followNext(2000);

        // An empty submit marks all three fields at once rather than stopping at the first one.
        screen.updateButton.performClick();
        assertEquals(screen.getString(R.string.enter_current_pass), screen.currentPasswordLayout.getError().toString());
        assertEquals(screen.getString(R.string.enter_new_pass), screen.newPasswordLayout.getError().toString());
        assertEquals(screen.getString(R.string.confirm_pass), screen.confirmPasswordLayout.getError().toString());

        screen.currentPasswordInput.setText("wrong");
        screen.newPasswordInput.setText("retail456");
        screen.confirmPasswordInput.setText("retail457");
        // With every field filled, only the mismatch between new and confirm is reported, and the
        // earlier errors are cleared to null.
        screen.updateButton.performClick();
        assertNull(screen.currentPasswordLayout.getError());
        assertNull(screen.newPasswordLayout.getError());
        assertEquals(screen.getString(R.string.passwords_not_match), screen.confirmPasswordLayout.getError().toString());

        screen.confirmPasswordInput.setText("retail456");
        // Matching values pass local checks, so the request goes out with a wrong current
        // password. The server's refusal text comes back as a toast; the progress bar hides, the
        // button is re-enabled and the screen stays open for another try.
        screen.updateButton.performClick();
        assertTrue(AppRunner.await(() -> "The current password is not correct".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertTrue(screen.updateButton.isEnabled());
        assertFalse(screen.isFinishing());
    }
}
