/*
 * Robolectric tests that drive the retail app from the splash screen through login to the main
 * screen's Home tab. They check the launch popup, the header slider, the category row, the hot
 * deals, the three product rows, the pick and grab banners, and how Home behaves when the tab is
 * paused or the server cannot be reached. Each test signs in first, waits for the data it needs,
 * and only then asserts on fragment fields or on the next started intent. The singletons are reset
 * before each test and the API address is restored after it, so no state carries over between
 * tests.
 */
package com.torvevo.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.activity.LoginActivity;
import com.torvevo.retail.activity.MainActivity;
import com.torvevo.retail.activity.NoticeListActivity;
import com.torvevo.retail.activity.SplashActivity;
import com.torvevo.retail.data.db.AppDatabase;
import com.torvevo.retail.model.category.Category;
import com.torvevo.retail.model.product.Product;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.signing.ApiClient;
import app.prefs.PrefsStore;
import app.repository.CartRepository;
import app.retail.ui.transactions.HomeFragment;
import app.retail.ui.transactions.PopupDialogFragment;

/**
 * The Robolectric runner runs these Android screens on the JVM, so activities, fragments, toasts
 * and connectivity can all be driven and inspected from the test.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void freshStores() {
        // The database is closed before its reference is dropped; nulling the field first would
        // leave the old instance open and unreachable.
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        // Clearing the prefs and cart singletons means no sign-in or cart contents carry over from
        // an earlier test.
        PrefsStore.instance = null;
        CartRepository.instance = null;
        AppDatabase.INSTANCE = null;
    }

    @After
    public void serverBack() {
        // One test points the property at an unreachable port, so it is set back to the test
        // server here.
        System.setProperty("torvevo.api.url", AppRunner.server().url());
        // The cached client is cleared together with the property, as the offline test does, so no
        // client built for the other address stays in use.
        ApiClient.apiInstance = null;
    }

    /** Starts the app as the launcher does, signs in on the login screen and returns the main screen. */
    static MainActivity signIn(String user, String password) {
        AppRunner.start(SplashActivity.class);
        // Splash should lead to login within 10 seconds; the cast throws ClassCastException if
        // another screen opens instead.
        LoginActivity login = (LoginActivity) AppRunner.followNext(10000);
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        // A failed login would not open MainActivity, so this cast also acts as the check that the
        // credentials were accepted.
        return (MainActivity) AppRunner.followNext(10000);
    }

    /** The main screen's Home tab. */
    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        // An explicit AssertionError makes the test fail with a readable message instead of a
        // later NullPointerException.
        throw new AssertionError("no Home tab");
    }

    /** Back on the main screen later, still signed in. */
    static HomeFragment openHomeAgain() {
        // This starts MainActivity directly and skips splash and login, so it depends on the
        // sign-in stored by an earlier signIn in the same test.
        return home(AppRunner.start(MainActivity.class));
    }

    static PopupDialogFragment popup(HomeFragment home) {
        // This returns null whenever no fragment with the "popup" tag is attached, for example
        // after a skip or a dismissal.
        return (PopupDialogFragment) home.getChildFragmentManager().findFragmentByTag("popup");
    }

    static boolean popupShowing(HomeFragment home) {
        PopupDialogFragment popup = popup(home);
        // The fragment, its dialog and the dialog's showing state must all be present; a dialog
        // that has been created but hidden counts as not showing.
        return popup != null && popup.getDialog() != null && popup.getDialog().isShowing();
    }

    static boolean loaded(HomeFragment home) {
        // A non-empty recent row is the sign that Home has finished loading, and the wait gives up
        // after 20 seconds.
        return AppRunner.await(() -> !home.recentProducts.isEmpty(), 20000);
    }

    static void tap(RecyclerView row, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not bound, so the row is
        // scrolled into view and given time to lay out first.
        row.scrollToPosition(position);
        AppRunner.settle(100);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The app asked to open the screen with that extra. */
    static void assertOpens(String screen, String extra, String value) {
        Intent next = AppRunner.nextStarted();
        assertNotNull(next);
        // The full class name is compared, so a screen with the same simple name in another
        // package would not match.
        assertEquals("com.torvevo.retail.activity." + screen, next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(extra));
    }

    static void assertOpensProduct(String slug) {
        assertOpens("ProductDetailsActivity", "product_slug", slug);
    }

    @Test
    public void launchPopupCountsDownLetsSkipSavesNoticeAndShowsOnce() throws Exception {
        HomeFragment home = home(signIn("retailer@example.com", "retail123"));
        assertTrue(AppRunner.await(() -> popupShowing(home), 20000));
        PopupDialogFragment popup = popup(home);
        assertEquals("New fashion arrivals every week.", popup.descriptionText.getText().toString());
        // The countdown starts at five or below; parseInt fails the test if the text is not a
        // number.
        assertTrue(Integer.parseInt(popup.timerText.getText().toString()) <= 5);
        assertEquals(View.GONE, popup.skipButton.getVisibility());
        // Skip starts hidden and must appear within five seconds, which is around when the
        // countdown ends.
        assertTrue(AppRunner.await(() -> popup.skipButton.getVisibility() == View.VISIBLE, 5000));

        // Tapping the popup body opens its product but leaves the popup attached, so skip can
        // still be tapped afterwards.
        popup.getView().performClick();
        assertOpensProduct("cotton-t-shirt");

        popup.skipButton.performClick();
        assertTrue(AppRunner.await(() -> popup(home) == null, 2000));
        // After a skip, the popup's message shows up in the notice list.
        assertTrue(AppRunner.visibleTexts(AppRunner.start(NoticeListActivity.class)).contains("Welcome to the retailer app"));

        HomeFragment again = openHomeAgain();
        assertTrue(loaded(again));
        // Three seconds gives the popup time to appear if it were going to; it must not appear
        // again for this user.
        AppRunner.settle(3000);
        assertNull(popup(again));
    }

    @Test
    public void headerSliderShowsItsSlidesAutoplaysAndWraps() throws Exception {
        HomeFragment home = home(signIn("retailer", "retail123"));
        assertTrue(AppRunner.await(() -> home.headerAdapter.getCount() == 2, 20000));
        assertEquals(View.VISIBLE, home.dotsIndicator.getVisibility());
        assertEquals(0, home.headerPager.getCurrentItem());
        // The slider moves 0 to 1 and then back to 0, which shows both autoplay and wrap-around
        // with two slides.
        assertTrue(AppRunner.await(() -> home.headerPager.getCurrentItem() == 1, 6000));
        assertTrue(AppRunner.await(() -> home.headerPager.getCurrentItem() == 0, 6000));

        // getChildAt uses the order of the child views, not the adapter position.
        home.headerPager.getChildAt(0).performClick();
        assertOpensProduct("cotton-t-shirt");
        home.headerPager.getChildAt(1).performClick();
        assertOpensProduct("usb-c-charger-20w");
    }

    @Test
    public void categoriesRowShowsTopCategoriesAndOpensSubCategories() throws Exception {
        MainActivity main = signIn("retailer@example.com", "retail123");
        HomeFragment home = home(main);
        assertTrue(AppRunner.await(() -> home.categories.size() == 3, 20000));
        List<String> texts = AppRunner.visibleTexts(main);
        assertTrue(texts.containsAll(Arrays.asList("Fashion", "Electronics", "Groceries")));
        // Only top-level categories are shown in the row; a child such as Men's Clothing must not
        // be visible.
        assertFalse(texts.contains("Men's Clothing"));
        assertEquals(View.GONE, home.categoryProgress.getVisibility());

        // The index of Fashion is looked up because the row's order is not assumed; the loop
        // throws IndexOutOfBoundsException if Fashion is missing.
        int fashion = 0;
        while (!home.categories.get(fashion).getCategoryAttribute().getEn().getName().equals("Fashion")) fashion++;
        tap(home.categoryRecycler, fashion);
        Intent next = AppRunner.nextStarted();
        assertEquals("com.torvevo.retail.activity.SubCategoryActivity", next.getComponent().getClassName());
        assertEquals("Fashion", next.getStringExtra("category_name"));
        List<String> children = new ArrayList<>();
        // The sub-categories travel as a parcelable list extra and must keep their order.
        for (Category c : next.<Category>getParcelableArrayListExtra("sub_categories")) children.add(c.getCategoryAttribute().getEn().getName());
        assertEquals(Arrays.asList("Men's Clothing", "Women's Clothing"), children);
    }

    @Test
    public void hotDealsListTheUsersDealsAndOpenTheirLinks() throws Exception {
        HomeFragment home = home(signIn("retailer@example.com", "retail123"));
        assertTrue(AppRunner.await(() -> home.hotDealsAdapter.getItemCount() == 2, 20000));
        tap(home.hotDealsRecycler, 0);
        assertOpensProduct("power-bank-10000");
    }

    @Test
    public void productRowsShowTheirProductsOpenThemAndViewAll() throws Exception {
        MainActivity main = signIn("retailer@example.com", "retail123");
        HomeFragment home = home(main);
        assertTrue(loaded(home));
        List<String> texts = AppRunner.visibleTexts(main);
        assertTrue(texts.containsAll(Arrays.asList("Featured Products", "Recommended for You", "Recently Added", "Cotton T-Shirt", "Smart Watch Pro")));
        assertEquals(3, home.featuredProducts.size());
        assertEquals(4, home.recommendedProducts.size());
        // The first page of recent products holds 20 items, so a second page brings the count to
        // 21.
        assertEquals(20, home.recentProducts.size());
        // a load-more of the featured or the recommended row fetches that row alone
        List<Product> recent = new ArrayList<>(home.recentProducts);
        home.featuredPaginator.loadMoreListener.onLoadMore();
        home.recommendedPaginator.loadMoreListener.onLoadMore();
        AppRunner.settle(2000);
        assertEquals(recent, home.recentProducts);
        // The large horizontal scroll reaches the end of the row and should trigger loading of the
        // next page.
        home.recentRecycler.scrollBy(20000, 0);
        // The wait also requires that no null entry is left in the list, not just that the count
        // reached 21.
        assertTrue(AppRunner.await(() -> home.recentProducts.size() == 21 && !home.recentProducts.contains(null), 10000));
        assertEquals("breakfast-tea-500g", home.recentProducts.get(20).getAttribute().getSlug());

        tap(home.featuredRecycler, 1);
        assertOpensProduct("usb-c-charger-20w");
        tap(home.recommendedRecycler, 1);
        assertOpensProduct("printed-kurti");
        tap(home.recentRecycler, 0);
        assertOpensProduct("smart-watch-pro");

        home.viewAllFeaturedButton.performClick();
        assertOpens("ProductListingActivity", "listing_type", "featured_products");
        home.viewAllRecommendedButton.performClick();
        assertOpens("ProductListingActivity", "listing_type", "recommended_products");
        home.viewAllRecentButton.performClick();
        // The recent row's View All identifies its listing by category_name, unlike the other two
        // rows, which use listing_type.
        assertOpens("ProductListingActivity", "category_name", "Recent Products");
    }

    @Test
    public void pickAndGrabBannersShowAndOpenTheirProducts() throws Exception {
        HomeFragment home = home(signIn("retailer@example.com", "retail123"));
        // Both banner images having a drawable is taken as the sign that the deals request
        // finished.
        assertTrue(AppRunner.await(() -> home.pickImage.getDrawable() != null && home.grabImage.getDrawable() != null, 20000));
        assertEquals(View.GONE, home.dealsProgress.getVisibility());
        home.pickImage.performClick();
        assertOpensProduct("wireless-earbuds");
        home.grabImage.performClick();
        assertOpensProduct("printed-kurti");
    }

    @Test
    public void expressUserGetsAnUnskippablePopupEachTimeAndOnlyTheirHotDeal() throws Exception {
        HomeFragment home = home(signIn("express@example.com", "express123"));
        assertTrue(AppRunner.await(() -> popupShowing(home), 20000));
        assertEquals("Orders before noon ship the same day.", popup(home).descriptionText.getText().toString());
        // This popup closes on its own within eight seconds without a skip.
        assertTrue(AppRunner.await(() -> popup(home) == null, 8000));
        // The express user's popup leaves no entry in the notice list.
        assertTrue(AppRunner.visibleTexts(AppRunner.start(NoticeListActivity.class)).contains("No notice available."));
        assertTrue(AppRunner.await(() -> home.hotDealsAdapter.getItemCount() == 1, 20000));
        tap(home.hotDealsRecycler, 0);
        assertOpensProduct("wireless-earbuds");

        HomeFragment again = openHomeAgain();
        assertTrue(AppRunner.await(() -> popupShowing(again), 20000));
        // On every later visit the popup shows again, still without a skip button.
        assertEquals(View.GONE, popup(again).skipButton.getVisibility());
    }

    @Test
    public void leavingTheTabClosesThePopupAndStopsTheSlider() throws Exception {
        signIn("retailer@example.com", "retail123");
        // A separate controller is built so the test can pause this instance itself; setup runs it
        // through to resumed.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = home(screen.get());
        assertTrue(AppRunner.await(() -> popupShowing(home) && home.headerAdapter.getCount() == 2, 20000));
        int slide = home.headerPager.getCurrentItem();
        screen.pause();
        AppRunner.settle(300);
        // Pausing the screen must remove the popup within 300 ms.
        assertNull(popup(home));
        // Nine seconds is longer than the six seconds a slide took to change earlier, so an
        // unchanged slide shows that autoplay stopped.
        AppRunner.settle(9000);
        assertEquals(slide, home.headerPager.getCurrentItem());
    }

    @Test
    public void unreachableServerShowsErrorsAndTheChainGoesOnOnlyOnline() throws Exception {
        signIn("retailer@example.com", "retail123");
        ApiClient.apiInstance = null;
        // Connections to port 9 on loopback fail, so every Home request errors out.
        System.setProperty("torvevo.api.url", "http://127.0.0.1:9/");

        HomeFragment home = openHomeAgain();
        assertTrue(AppRunner.await(() -> home.dealsProgress.getVisibility() == View.GONE, 20000));
        assertEquals(View.GONE, home.categoryProgress.getVisibility());
        // The error toast names the address it failed to reach.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertTrue(home.hotDeals.isEmpty() && home.featuredProducts.isEmpty());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the Home chain should not start at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeFragment offline = openHomeAgain();
        AppRunner.settle(4000);
        // The spinners stay visible because no request runs to finish and hide them.
        assertEquals(View.VISIBLE, offline.categoryProgress.getVisibility());
        assertEquals(View.VISIBLE, offline.dealsProgress.getVisibility());
    }
}
