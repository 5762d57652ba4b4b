/*
 * Drives the catalogue screens under Robolectric by clicking real views and following each
 * activity that a click starts. Most tests begin in home(), which signs in through the splash
 * screen and waits until the home tab's category row has loaded. Assertions read the screens'
 * public fields (product lists, empty-state layouts, visibility) and the extras of the intents
 * those screens start. Because the singletons are cleared before every test and the server is
 * started first, each test sees the same catalogue and no cart, preferences or database left over
 * from an earlier test.
 */
package com.torvevo.retail;

import static com.torvevo.retail.AppRunner.await;
import static com.torvevo.retail.AppRunner.followNext;
import static com.torvevo.retail.AppRunner.nextStarted;
import static com.torvevo.retail.AppRunner.settle;
import static com.torvevo.retail.AppRunner.start;
import static com.torvevo.retail.AppRunner.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.activity.CartActivity;
import com.torvevo.retail.activity.MainActivity;
import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.activity.ProductListingActivity;
import com.torvevo.retail.activity.SearchActivity;
import com.torvevo.retail.activity.SplashActivity;
import com.torvevo.retail.activity.SubCategoryActivity;
import com.torvevo.retail.data.db.AppDatabase;
import com.torvevo.retail.model.product.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PrefsStore;
import app.repository.CartRepository;
import app.retail.ui.transactions.HomeFragment;

/**
 * Catalogue (issue 7): a category's sub-categories and product listing, the paged listing of a home
 * row, and search, from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    @Before
    public void freshApp() {
        // The server is started before any singleton is dropped, so the app's first request
        // already has something to answer it.
        AppRunner.server();
        // Nulling these three instances means each test works with new objects rather than the
        // ones a previous test filled.
        AppDatabase.INSTANCE = null;
        CartRepository.instance = null;
        PrefsStore.instance = null;
    }

    /**
     * The app from its start with the retailer's saved sign-in (remember me): splash, then the main
     * screen's home tab once its category row has loaded.
     */
    private static HomeFragment home() {
        // commit() writes synchronously, so the saved sign-in flags and credentials are in place
        // before start() launches the splash screen that reads them.
        PrefsStore.getInstance().prefs.edit().putBoolean("key_logged_in", true).putBoolean("key_remember_login", true)
                .putString("saved_email", "retailer@example.com").putString("saved_password", "retail123").commit();
        start(SplashActivity.class);
        MainActivity main = (MainActivity) followNext(5000);
        HomeFragment home = null;
        // The home tab is found by type among the attached fragments. If none matches, home stays
        // null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        // Copied into a second local because home is reassigned in the loop and so cannot be
        // captured by the lambdas below.
        HomeFragment shown = home;
        // The row is expected to hold three categories. Callers then click them by index, where
        // index 1 is Electronics.
        assertTrue(await(() -> shown.categories.size() == 3, 5000));
        layout(shown.categoryRecycler);
        return shown;
    }

    private static void layout(RecyclerView list) {
        // A RecyclerView creates its child views only during layout. A fixed 1080x4000 pixel pass
        // binds enough rows for getChildAt() to return the ones the tests click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Maps products to their slugs in list order. A null entry stays null, so a placeholder left
     * in the list shows up in comparisons instead of throwing.
     */
    private static List<String> slugs(List<Product> products) {
        List<String> slugs = new ArrayList<>();
        for (Product product : products) {
            slugs.add(product == null ? null : product.getAttribute().getSlug());
        }
        return slugs;
    }

    @Test
    public void categoryWithChildrenOpensSubCategoriesAndBackReturns() {
        home().categoryRecycler.getChildAt(1).performClick(); // Electronics
        // The click on a category that has children starts SubCategoryActivity rather than a
        // product listing.
        SubCategoryActivity screen = (SubCategoryActivity) followNext(2000);

        assertEquals("Electronics", screen.getTitle().toString());
        assertTrue(visibleTexts(screen).containsAll(List.of("Mobile Accessories", "Audio & Wearables")));
        assertEquals(View.GONE, screen.emptyLayout.getVisibility());

        // The screen's own back button finishes the activity, which isFinishing() confirms.
        screen.goBackButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subCategoryListsItsProductsAndATapOpensTheProduct() {
        home().categoryRecycler.getChildAt(1).performClick(); // Electronics
        SubCategoryActivity categories = (SubCategoryActivity) followNext(2000);
        layout(categories.categoryList);
        // Child 1 of the sub-category list is "Audio & Wearables", whose title the listing shows.
        categories.categoryList.getChildAt(1).performClick();
        ProductListingActivity listing = (ProductListingActivity) followNext(2000);

        assertTrue(await(() -> !listing.products.isEmpty(), 5000));
        assertEquals("Audio & Wearables", listing.getTitle().toString());
        // The order is the one the server returns, so a different sort applied on the client would
        // break this equality.
        assertEquals(List.of("smart-watch-pro", "bluetooth-speaker", "wireless-earbuds"), slugs(listing.products));
        assertTrue(visibleTexts(listing).containsAll(List.of("Smart Watch Pro", "Bluetooth Speaker", "Wireless Earbuds")));
        assertEquals(View.GONE, listing.lytNoProduct.getVisibility());

        layout(listing.rvProducts);
        // Child 1 is the second product, "bluetooth-speaker". Only its slug travels in the intent
        // to the details screen.
        listing.rvProducts.getChildAt(1).performClick();
        Intent details = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("bluetooth-speaker", details.getStringExtra("product_slug"));

        shadowOf(listing).clickMenuItem(R.id.action_home);
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings back the existing main screen instead of stacking a new
        // one above the listing.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        shadowOf(listing).clickMenuItem(R.id.action_cart);
        assertEquals(CartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void listingLoadsTheNextPageNearTheEndAndAnEmptyCategorySaysSo() {
        HomeFragment home = home();
        // "View all" on the recent row opens the same listing screen in its paged mode.
        home.viewAllRecentButton.performClick();
        ProductListingActivity listing = (ProductListingActivity) followNext(2000);
        assertTrue(await(() -> !listing.products.isEmpty(), 5000));
        // The first page holds 20 products, so index 19 is its last row.
        assertEquals(20, listing.products.size());
        assertEquals("smart-watch-pro", listing.products.get(0).getAttribute().getSlug());

        // Scrolling to the last row of page one triggers the next page. The wait ends once exactly
        // one more product has arrived at index 20 and it is not null.
        listing.rvProducts.scrollToPosition(19);
        assertTrue(await(() -> listing.products.size() == 21 && listing.products.get(20) != null, 5000));
        // Checks that no loading placeholder is left anywhere in the list once the page has
        // landed.
        assertFalse(listing.products.contains(null));
        assertEquals("breakfast-tea-500g", listing.products.get(20).getAttribute().getSlug());

        // A category without products, opened the way the category row opens one.
        c.w.AppUtils.openCategoryById(home.getActivity(), 9, "Seasonal");
        // Category 9, "Seasonal", has no products, so the listing must show lytNoProduct rather
        // than an empty grid.
        ProductListingActivity seasonal = (ProductListingActivity) followNext(2000);
        assertTrue(await(() -> seasonal.lytNoProduct.getVisibility() == View.VISIBLE, 5000));
        assertTrue(seasonal.products.isEmpty());
        seasonal.btnGoBack.performClick();
        assertTrue(seasonal.isFinishing());
    }

    @Test
    public void searchShowsMatchesOfTheLastKeywordAfterAPause() {
        shadowOf(home().getActivity()).clickMenuItem(R.id.action_search);
        // Search is reached from the main screen's menu, not from the home fragment.
        SearchActivity search = (SearchActivity) followNext(2000);
        search.etSearch.setText("tea");
        // "tea" matches 13 products.
        assertTrue(await(() -> search.products.size() == 13, 5000));

        // Quick edits: only the text left when typing pauses is searched, and it replaces the results.
        search.etSearch.setText("u");
        // Two edits in quick succession. Only "usb", the text left when typing pauses, is
        // searched.
        search.etSearch.setText("usb");
        assertTrue(await(() -> search.products.size() == 1, 5000));
        // The extra 500 ms lets any late result for "u" arrive, which would show up as a changed
        // list in the next assertion.
        settle(500);
        assertEquals(List.of("usb-c-charger-20w"), slugs(search.products));
        assertTrue(visibleTexts(search).contains("USB-C Charger 20W"));
        // a product without pictures is listed all the same
        search.products.get(0).getAttribute().getImages().clear();
        // Rebinding row 0 after its image list was emptied checks that binding copes with a
        // product that has no pictures.
        search.adapter.notifyItemChanged(0);

        layout(search.rvSearch);
        assertTrue(visibleTexts(search).contains("USB-C Charger 20W"));
        search.rvSearch.getChildAt(0).performClick();
        Intent details = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("usb-c-charger-20w", details.getStringExtra("product_slug"));
    }

    @Test
    public void searchWithoutMatchesSaysSoAndClearOrBlankTextDoesNotSearch() {
        // Started directly, with no sign-in, because search needs no home screen.
        SearchActivity search = start(SearchActivity.class);
        search.etSearch.setText("no-such-thing");
        assertTrue(await(() -> search.tvMessage.getVisibility() == View.VISIBLE, 5000));
        assertEquals("No products found.", search.tvMessage.getText().toString());
        assertTrue(search.products.isEmpty());

        search.etSearch.setText("cotton");
        assertTrue(await(() -> search.products.size() == 1, 5000));
        // Once a keyword has matches, the no-results message is hidden again.
        assertEquals(View.GONE, search.tvMessage.getVisibility());

        search.ibClearSearch.performClick();
        // 1000 ms is longer than the typing pause, so any search still pending would have run
        // before the checks.
        settle(1000);
        assertEquals("", search.etSearch.getText().toString());
        assertTrue(search.products.isEmpty());
        assertEquals(View.GONE, search.tvMessage.getVisibility());

        // Whitespace-only text counts as blank. No search starts, so neither the progress bar nor
        // the message appears.
        search.etSearch.setText("   ");
        settle(1000);
        assertTrue(search.products.isEmpty());
        assertEquals(View.GONE, search.progressBar.getVisibility());
        assertEquals(View.GONE, search.tvMessage.getVisibility());
    }
}
