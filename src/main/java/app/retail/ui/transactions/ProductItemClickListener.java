/*
 * Opens product details for the recommended product at the reported position, identified by the
 * slug taken from its attributes.
 */
package app.retail.ui.transactions;

import android.content.Intent;

import com.torvevo.retail.activity.ProductDetailsActivity;

import app.callbacks.PageChangeListener;

/**
 * Click listener for product items.
 */
public class ProductItemClickListener implements PageChangeListener {

    private final HomeFragment home;

    public ProductItemClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onPageChanged(int position) {
        // position must be a valid index into home.recommendedProducts when this runs.
        home.startActivity(new Intent(home.activity, ProductDetailsActivity.class)
                .putExtra("product_slug", home.recommendedProducts.get(position).getAttribute().getSlug()));
    }
}
