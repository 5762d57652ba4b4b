/*
 * Robolectric tests of the product page. Each test opens ProductDetailsActivity with a
 * product_slug extra and waits for loading to finish. It then checks prices, choosing
 * combinations, adding to the cart, buy now, sharing and the image gallery. The setup fixes the
 * signed-in user in UserTypeStore and resets the static AppDatabase and CartRepository instances.
 * Cart effects are checked in two places: locally in the cart_info table through a raw query, and
 * on the server by fetching the cart with the stored token through ApiClient's service.
 */
package com.torvevo.retail;

import static com.torvevo.retail.AppRunner.await;
import static com.torvevo.retail.AppRunner.nextStarted;
import static com.torvevo.retail.AppRunner.settle;
import static com.torvevo.retail.AppRunner.start;
import static com.torvevo.retail.AppRunner.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.activity.CartActivity;
import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.data.db.AppDatabase;
import com.torvevo.retail.model.cart.CartResponse;
import com.torvevo.retail.model.cart.ChildRelationship;
import com.torvevo.retail.model.cart.RelationshipItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.signing.ApiClient;
import app.repository.CartRepository;
import app.retail.ui.transactions.FullscreenImageFragment;
import app.util.UserTypeStore;

/**
 * Product details (issue 8): a product by slug, its combinations, add to cart, buy now, share and
 * the full-screen gallery, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    /** Signed in as the retailer, with this test's own app database. */
    @Before
    public void signIn() {
        AppRunner.server();
        UserTypeStore.userName = "retailer@example.com";
        UserTypeStore.userTypeId = 1;
        // Both statics are set to null so that no database or cart repository left by an earlier
        // test is reused.
        AppDatabase.INSTANCE = null;
        CartRepository.instance = null;
    }

    /** Opens a product page as the listing, search and home rows do, and waits for the product. */
    private static ProductDetailsActivity open(String slug) {
        // Loading counts as finished once the progress bar is GONE. This also holds for an unknown
        // slug, which the sold-out test relies on.
        ProductDetailsActivity page = start(ProductDetailsActivity.class, new Intent().putExtra("product_slug", slug));
        assertTrue(await(() -> page.progressBar.getVisibility() == View.GONE, 5000));
        return page;
    }

    /** The option of a combination row (0 = size, 1 = colour) at index. */
    private static View option(ProductDetailsActivity page, int row, int index) {
        // Each combination row keeps its option views in lytFlex, and index counts the options in
        // the order they are shown.
        ViewGroup options = ((ViewGroup) page.lytCombinations.getChildAt(row)).findViewById(R.id.lytFlex);
        return options.getChildAt(index);
    }

    private static void addToCart(ProductDetailsActivity page) {
        // Completion is judged by the add-to-cart progress bar being hidden again.
        page.btnAddToCart.performClick();
        assertTrue(await(() -> page.addCartProgressBar.getVisibility() == View.GONE, 5000));
    }

    /** cart_info of the signed-in user: cart token and item count. */
    static String[] cartInfo() {
        // The row is matched by user name, so only the signed-in user's cart counts. The result is
        // null when no row exists, as before the first add.
        Cursor c = AppDatabase.getDatabase().query("SELECT cart_token, item_count FROM cart_info WHERE user_name = ?", new Object[]{UserTypeStore.userName});
        try {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1)} : null;
        } finally {
            // The cursor is closed in finally, even when reading a column throws.
            c.close();
        }
    }

    /** The lines of the server's cart: product id to quantity. */
    private static Map<Integer, Integer> serverCart(String token) throws Exception {
        // Lines from every relationship group are flattened into one map keyed by product id.
        CartResponse cart = ApiClient.getApiService().getCartItems(token).execute().body();
        Map<Integer, Integer> lines = new HashMap<>();
        for (RelationshipItem group : cart.getData().getRelationship()) {
            for (ChildRelationship line : group.getRelationships()) {
                lines.put(line.getProductId(), line.getQuantity());
            }
        }
        return lines;
    }

    @Test
    public void productPageShowsImagesPricesSupplierStockAndDescription() {
        ProductDetailsActivity page = open("smart-watch-pro");

        assertEquals(View.VISIBLE, page.lytParent.getVisibility());
        assertEquals("Smart Watch Pro", page.getTitle().toString());
        assertEquals("1009", page.tvProductId.getText().toString());
        assertEquals("Bay Electronics", page.tvSoldBy.getText().toString());
        assertEquals("Tk 16500.00", page.tvProductPrice.getText().toString());
        assertEquals("Tk 17500.00", page.tvPreviousPrice.getText().toString());
        // The discount is (17500 - 16500) / 17500 = 1000 / 17500 ≈ 5.714%, shown to two places
        // with a leading minus.
        assertEquals("-5.71%", page.tvDiscount.getText().toString());
        // The 1/2 text agrees with the two product images counted below.
        assertTrue(visibleTexts(page).containsAll(List.of("Smart Watch Pro", "Tk 16500.00", "Tk 17500.00", "-5.71%", "1/2")));
        assertEquals(View.INVISIBLE, page.tvSoldOut.getVisibility());
        assertEquals(2, page.productImages.size());
        // A product without options gets no combination rows.
        assertEquals(0, page.lytCombinations.getChildCount());
        assertEquals(2, page.details.size());
        assertEquals("AMOLED smart watch with GPS.", page.details.get(0).getData());
    }

    @Test
    public void soldOutProductAndUnknownSlug() {
        ProductDetailsActivity speaker = open("bluetooth-speaker");
        // A sold-out product disables both buttons. With no previous price, that label is GONE.
        assertEquals(View.VISIBLE, speaker.tvSoldOut.getVisibility());
        assertFalse(speaker.btnAddToCart.isEnabled());
        assertFalse(speaker.btnBuyNow.isEnabled());
        assertEquals("Tk 4200.00", speaker.tvProductPrice.getText().toString());
        assertEquals(View.GONE, speaker.tvPreviousPrice.getVisibility());

        // An unknown slug shows a toast and leaves the whole content layout hidden.
        ProductDetailsActivity unknown = open("no-such-product");
        assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unknown.lytParent.getVisibility());
    }

    @Test
    public void choosingValuesSelectsTheCombinationWithItsPriceAndStock() {
        ProductDetailsActivity page = open("cotton-t-shirt");
        assertEquals(2, page.lytCombinations.getChildCount());
        // Before any choice, the price shows the range from the lowest to the highest possible
        // price, here 450 to 480.
        assertEquals("Tk 450.00 - 480.00", page.tvProductPrice.getText().toString());

        // L with Red matches a combination with no stock, so sold out shows and adding is
        // disabled.
        option(page, 0, 1).performClick(); // L
        option(page, 1, 0).performClick(); // Red: none left
        assertEquals(View.VISIBLE, page.tvSoldOut.getVisibility());
        assertFalse(page.btnAddToCart.isEnabled());

        // With Red still chosen, switching the size to XL matches no combination at all, so the
        // not-available text replaces the sold-out case.
        option(page, 0, 2).performClick(); // XL: no XL in red or any colour
        assertEquals(View.VISIBLE, page.tvCombinationNotAvailable.getVisibility());
        assertFalse(page.btnAddToCart.isEnabled());
        assertTrue(visibleTexts(page).contains("This combination is not available."));

        option(page, 0, 1).performClick(); // L
        option(page, 1, 1).performClick(); // Blue
        assertEquals(View.GONE, page.tvCombinationNotAvailable.getVisibility());
        assertEquals(View.INVISIBLE, page.tvSoldOut.getVisibility());
        assertTrue(page.btnAddToCart.isEnabled());
        // L with Blue uses that combination's own price of 480 and previous price of 550.
        assertEquals("Tk 480.00", page.tvProductPrice.getText().toString());
        assertEquals("Tk 550.00", page.tvPreviousPrice.getText().toString());
        assertEquals(View.VISIBLE, page.tvPreviousPrice.getVisibility());
        assertEquals("-12.73%", page.tvDiscount.getText().toString()); // its own 70 of 550

        option(page, 0, 0).performClick(); // M, Blue: the product's own price
        assertEquals("Tk 450.00", page.tvProductPrice.getText().toString());
        // The product's own price of 450 at -10.00% means a previous price of 500: (500 - 450) /
        // 500 = 10%.
        assertEquals("-10.00%", page.tvDiscount.getText().toString());
    }

    @Test
    public void addToCartAsksForOptionsThenKeepsTheServersCartTokenAndCount() throws Exception {
        ProductDetailsActivity shirt = open("cotton-t-shirt");
        // The toast names every missing option: both before any choice, then only Colour once Size
        // is set. Nothing is stored locally until a full choice is made.
        shirt.btnAddToCart.performClick();
        assertEquals("Please select Size and Colour", ShadowToast.getTextOfLatestToast());
        option(shirt, 0, 0).performClick(); // M
        shirt.btnAddToCart.performClick();
        assertEquals("Please select Colour", ShadowToast.getTextOfLatestToast());
        assertNull(cartInfo());

        option(shirt, 1, 1).performClick(); // Blue
        // The first add creates the server cart. Its token is stored in cart_info with count 1,
        // and the server cart holds a single line, id 10012, with quantity 1.
        addToCart(shirt);
        settle(500);
        assertTrue(visibleTexts(shirt).contains("Product added to Cart."));
        String token = cartInfo()[0];
        assertEquals("1", cartInfo()[1]);
        assertEquals(Map.of(10012, 1), serverCart(token));

        ProductDetailsActivity charger = open("usb-c-charger-20w");
        addToCart(charger);
        // A second product reuses the stored token instead of starting a new cart, so the count
        // becomes 2 and the server cart holds both lines.
        assertEquals(token, cartInfo()[0]);
        assertEquals("2", cartInfo()[1]);
        assertEquals(Map.of(10012, 1, 1004, 1), serverCart(token));
    }

    @Test
    public void buyNowOpensTheCartOnceTheProductIsInIt() {
        ProductDetailsActivity page = open("usb-c-charger-20w");
        // With the product not yet in the cart, buy now only shows a toast and starts nothing.
        page.btnBuyNow.performClick();
        assertEquals("Please add items to cart to checkout.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        addToCart(page);
        // Once the product is added, buy now opens the cart and finishes the product page.
        page.btnBuyNow.performClick();
        assertEquals(CartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareSendsTheProductLinkThroughAChooser() {
        ProductDetailsActivity page = open("printed-kurti");
        // Share wraps an ACTION_SEND plain-text intent in a chooser. The subject is the product
        // name and the text is the product's page link ending in its slug.
        page.ibShare.performClick();

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Printed Kurti", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://store.example/product/printed-kurti", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void galleryOpensOnTheTappedImagePagesAndCloses() {
        ProductDetailsActivity page = open("smart-watch-pro");
        // The list is scrolled first so that the second image has a bound view holder. Otherwise
        // findViewHolderForAdapterPosition may return null.
        page.rvProductImages.scrollToPosition(1);
        settle(200);
        page.rvProductImages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivProductImage).performClick();
        settle(200);

        // The gallery is a dialog fragment tagged images. It holds both images and starts with the
        // tapped one, index 1, selected.
        FullscreenImageFragment gallery = (FullscreenImageFragment) page.getSupportFragmentManager().findFragmentByTag("images");
        assertTrue(gallery.getDialog().isShowing());
        assertEquals(2, gallery.imageList.size());
        assertEquals(1, gallery.imageAdapter.selectedPosition);

        RecyclerView thumbnails = gallery.getView().findViewById(R.id.rvProductImages);
        // Tapping a thumbnail moves the adapter's selection to that index.
        thumbnails.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivProductImage).performClick();
        assertEquals(0, gallery.imageAdapter.selectedPosition);

        // Cancel dismisses the dialog, and after the pause the fragment is no longer found under
        // its tag.
        gallery.cancelButton.performClick();
        settle(200);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("images"));
    }
}
