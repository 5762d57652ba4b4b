/*
 * Opens product details for the recent product at the reported position, identified by its
 * attribute slug.
 */
package app.retail.ui.transactions;

import android.content.Intent;

import com.torvevo.retail.activity.ProductDetailsActivity;

import app.callbacks.PageChangeListener;

/**
 * Click listener for secondary product items.
 */
public class SecondaryProductItemClickListener implements PageChangeListener {

    private final HomeFragment home;

    public SecondaryProductItemClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onPageChanged(int position) {
        // This reads home.recentProducts, not recommendedProducts, so position must index that
        // list.
        home.startActivity(new Intent(home.activity, ProductDetailsActivity.class)
                .putExtra("product_slug", home.recentProducts.get(position).getAttribute().getSlug()));
    }
}
