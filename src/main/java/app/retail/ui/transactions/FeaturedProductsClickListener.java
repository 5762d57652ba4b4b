/*
 * Opens the product listing screen for featured products when the featured card is clicked. The
 * intent carries a listing type and a category name.
 */
package app.retail.ui.transactions;

import android.content.Intent;
import android.view.View;

import com.torvevo.retail.activity.ProductListingActivity;

/**
 * Click listener for featured products card.
 */
public class FeaturedProductsClickListener implements View.OnClickListener {

    private final HomeFragment home;

    public FeaturedProductsClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // Only the two extra values differ from RecommendedProductsClickListener; both listeners
        // start the same activity.
        home.startActivity(new Intent(home.activity, ProductListingActivity.class)
                .putExtra("listing_type", "featured_products")
                .putExtra("category_name", "Featured Products"));
    }
}
