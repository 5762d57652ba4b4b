/*
 * Robolectric tests drive the signed-in main screen through its bottom tabs, toolbar actions and
 * drawer items, and through the activities those start. Each test begins from the main activity
 * that the setup method obtains through SignInTest, then clicks views and asserts on view state,
 * on repository data and on the intents the clicks start. Started intents are taken one at a time
 * from AppRunner.nextStarted, so each check reads the intent its own click produced before the
 * next click. Notices and the cart badge are fed by writing straight into the app's DAOs through
 * CartRepository's database. The web view checks read the DownloadManager requests that
 * Robolectric's shadow records.
 */
package com.torvevo.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.torvevo.retail.activity.CartActivity;
import com.torvevo.retail.activity.HelplineActivity;
import com.torvevo.retail.activity.MainActivity;
import com.torvevo.retail.activity.MyOrderActivity;
import com.torvevo.retail.activity.NoticeListActivity;
import com.torvevo.retail.activity.SearchActivity;
import com.torvevo.retail.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dao.CartInfoDaoImpl;
import app.dao.NoticeDaoImpl;
import app.model.popup.CartInfo;
import app.model.popup.PopupModel;
import app.repository.CartRepository;
import app.retail.ui.transactions.AdditionalCardsFragment;

/**
 * The main screen (issue 6, first part): tabs, cart badge and toolbar actions, drawer items with
 * the document viewer, notices and the web view's PDF/DOC saving.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The signed-in main activity, replaced before every test so that no tab, drawer or badge
     * state carries over from another test.
     */
    MainActivity main;

    @Before
    public void signIn() {
        // freshApp runs before the sign-in so that signing in starts from a reset app;
        // signedIn(false) then hands back the main activity the tests use.
        new SignInTest().freshApp();
        main = SignInTest.signedIn(false);
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        // Menu items and the pager pages they must show are paired by index. Home comes last, so
        // the loop also proves a return from profile to page 0. The menu item at the page's own
        // index must be the checked one, which ties menu order to pager order.
        int[] items = {R.id.action_transaction, R.id.action_offer, R.id.action_profile, R.id.action_home};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // The pause lets the pager finish changing page before currentItem is read.
            AppRunner.settle(300);
            assertEquals(pages[i], main.viewPager.getCurrentItem());
            assertTrue(nav.getMenu().getItem(pages[i]).isChecked());
        }
        // The first visit to Offers loads that user type's cards.
        nav.setSelectedItemId(R.id.action_offer);
        // Offers is selected again and its fragment is fetched through instantiateItem at page 2,
        // so the check reads the same instance the tab shows.
        AdditionalCardsFragment offers = (AdditionalCardsFragment) main.pagerAdapter.instantiateItem(main.viewPager, 2);
        // The cards are loaded asynchronously, so the assertion waits, with a 5000 limit, for
        // cardsResponse to be set instead of reading it once.
        assertTrue(AppRunner.await(() -> offers.cardsResponse != null, 5000));
    }

    @Test
    public void cartBadgeFollowsTheCartCountAndToolbarActionsOpenCartAndSearch() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The badge lives inside the cart item's action view rather than on the menu item. It
        // starts GONE because no cart_info row exists yet for the user.
        View cart = toolbar.getMenu().findItem(R.id.action_cart).getActionView();
        TextView badge = cart.findViewById(R.id.cart_badge);
        assertEquals(View.GONE, badge.getVisibility());

        // A cart_info row for the user is first inserted through the DAO's generated insertion
        // adapter. The count is then changed on it through the repository, and the badge must
        // follow.
        CartRepository cartRepository = CartRepository.getInstance();
        ((CartInfoDaoImpl) cartRepository.database.getCartInfoDao()).insertionAdapter.insert(new CartInfo("cart-1", "retailer@example.com"));
        cartRepository.updateItemCount(7);
        // A small count is shown as digits and makes the badge visible. A count of 150 is shown in
        // the capped form 99+.
        assertTrue(AppRunner.await(() -> badge.getVisibility() == View.VISIBLE && "7".equals(badge.getText().toString()), 5000));
        cartRepository.updateItemCount(150);
        assertTrue(AppRunner.await(() -> "99+".equals(badge.getText().toString()), 5000));

        // The cart action view's click and the search item's selection each start one activity,
        // read in that same order from nextStarted.
        cart.performClick();
        assertEquals(CartActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerDocumentsOpenTheServersPdfInTheWebView() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        int[] items = {R.id.action_faq, R.id.action_tnc, R.id.action_return_refund};
        String[] docs = {"faqs", "terms-and-conditions", "return-and-refund-policy"};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the drawer menu's item handling as a tap on that item
            // would.
            nav.getMenu().performIdentifierAction(items[i], 0);
            // The one-slot array lets the lambda keep the intent it takes, since a lambda cannot
            // assign a local variable. The start is awaited rather than read once.
            Intent[] next = new Intent[1];
            assertTrue(AppRunner.await(() -> (next[0] = AppRunner.nextStarted()) != null, 5000));
            assertEquals(WebViewActivity.class.getName(), next[0].getComponent().getClassName());
            // Each item maps to docs/<name>.pdf under the server's base URL. For example, the
            // terms item gives the base URL followed by docs/terms-and-conditions.pdf.
            assertEquals(AppRunner.server().url() + "docs/" + docs[i] + ".pdf", next[0].getStringExtra("url_to_load"));
            // The default is false, so a missing loading_pdf extra fails the check.
            assertTrue(next[0].getBooleanExtra("loading_pdf", false));
        }
    }

    @Test
    public void drawerOpensNoticesMyOrdersAndHelpline() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.action_notice, 0);
        assertEquals(NoticeListActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.action_my_orders, 0);
        assertEquals(MyOrderActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.action_helpline, 0);
        // followNext gives back the helpline activity itself, so its views can be inspected after
        // the drawer tap.
        HelplineActivity helpline = (HelplineActivity) AppRunner.followNext(2000);
        assertTrue(AppRunner.visibleTexts(helpline).contains(helpline.getString(R.string.label_helpline_header)));
        // Each number is a link that opens the dialer with it.
        String[] tel = {"tel:+8801700000001", "tel:+8801700000002"};
        // Exactly one URLSpan must cover each number. Calling its onClick directly starts a VIEW
        // intent whose data must equal the matching tel: URI.
        int[] fields = {R.id.tvNumber1, R.id.tvNumber2};
        for (int i = 0; i < 2; i++) {
            TextView number = helpline.findViewById(fields[i]);
            URLSpan[] links = ((Spanned) number.getText()).getSpans(0, number.length(), URLSpan.class);
            assertEquals(1, links.length);
            links[0].onClick(number);
            Intent dial = AppRunner.nextStarted();
            assertEquals(Intent.ACTION_VIEW, dial.getAction());
            assertEquals(tel[i], dial.getDataString());
        }
    }

    @Test
    public void noticesListShowsSavedNoticesAndReopensOne() {
        // With nothing stored in the notice table, the list shows its empty text.
        NoticeListActivity empty = AppRunner.start(NoticeListActivity.class);
        assertTrue(AppRunner.visibleTexts(empty).contains("No notice available."));

        // The notice is written straight into the notice table through the DAO's insertion
        // adapter. A newly built list activity must then read it from the database.
        PopupModel notice = new PopupModel();
        notice.popupId = 5;
        notice.name = "Eid sale";
        notice.title = "Ten percent off all tea";
        notice.links = "https://store.example/product/green-tea-100g";
        ((NoticeDaoImpl) CartRepository.getInstance().database.getNoticeDao()).insertionAdapter.insert(notice);
        // The activity is built with its own ActivityController instead of AppRunner.start, so
        // that the same controller can recreate it further down.
        ActivityController<NoticeListActivity> screen = Robolectric.buildActivity(NoticeListActivity.class).setup();
        NoticeListActivity list = screen.get();
        AppRunner.settle(300);
        assertTrue(AppRunner.visibleTexts(list).contains("Ten percent off all tea"));
        RecyclerView rows = list.findViewById(R.id.rvNotices);
        // Tapping the first row shows the notice as a dialog fragment tagged popup.
        rows.getChildAt(0).performClick();
        AppRunner.settle(300);
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("popup") != null);

        // turned: the system rebuilds the popup, whose tap still opens the notice's link
        NoticeListActivity turned = screen.recreate().get();
        // recreate simulates a configuration change, and the fragment manager restores the popup.
        // This step checks that the restored dialog still carries its notice's link.
        AppRunner.settle(300);
        // Intents started earlier are drained, so the next read can only be the one that the
        // restored popup's tap produces.
        while (AppRunner.nextStarted() != null) {
        }
        ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("popup")).getView().performClick();
        // Only the link's last path segment, the part after /product/, is passed on, and it
        // arrives as the product_slug extra.
        assertEquals("green-tea-100g", AppRunner.nextStarted().getStringExtra("product_slug"));
    }

    @Test
    public void webViewOffersPdfAndDocSaving() {
        // html_to_load supplies the page content directly, while pdf_url and doc_url are the
        // documents the footer offers to save.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("html_to_load", "<h3>FAQ</h3>")
                .putExtra("pdf_url", AppRunner.server().url() + "docs/faqs.pdf")
                .putExtra("doc_url", AppRunner.server().url() + "docs/faqs.doc");
        WebViewActivity web = AppRunner.start(WebViewActivity.class, intent);
        // With document URLs given, the footer with the save buttons is visible.
        assertEquals(View.VISIBLE, web.footerLayout.getVisibility());
        web.savePdfLayout.performClick();
        DownloadManager dm = (DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE);
        // downloadId holds the id of the latest enqueued request. The shadow request under that id
        // carries the URI, so after each tap it must point at the matching document.
        assertEquals(AppRunner.server().url() + "docs/faqs.pdf", shadowOf(shadowOf(dm).getRequest(web.downloadId)).getUri().toString());
        web.saveDocLayout.performClick();
        assertEquals(AppRunner.server().url() + "docs/faqs.doc", shadowOf(shadowOf(dm).getRequest(web.downloadId)).getUri().toString());

        // A page without documents has no footer; a URL is loaded as given.
        WebViewActivity page = AppRunner.start(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url_to_load", "https://store.example/"));
        assertEquals(View.GONE, page.footerLayout.getVisibility());
        // The last loaded URL equals url_to_load exactly, so the URL reaches the web view
        // unchanged.
        assertEquals("https://store.example/", shadowOf(page.webView).getLastLoadedUrl());

        // A failed image inside the page leaves it shown; a failed page shows the error layout.
        AppRunner.failLoad(page.webView, false);
        // Order matters: the subresource failure is checked while the error layout is still
        // hidden, before the main-page failure shows it.
        assertEquals(View.GONE, page.errorLayout.getVisibility());
        AppRunner.failLoad(page.webView, true);
        assertEquals(View.VISIBLE, page.errorLayout.getVisibility());
    }
}
