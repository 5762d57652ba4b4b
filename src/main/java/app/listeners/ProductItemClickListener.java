/*
 * Opens ProductDetailsActivity for the tapped product in ProductListingActivity, passing that
 * product's slug as the "product_slug" extra. The position indexes the activity's products list.
 */
package app.listeners;

import android.content.Intent;

import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.activity.ProductListingActivity;

import app.callbacks.PageChangeListener;

public class ProductItemClickListener implements PageChangeListener {

    public final ProductListingActivity activity;

    @Override
    public void onPageChanged(int position) {
        activity.startActivity(new Intent(activity.context, ProductDetailsActivity.class).putExtra("product_slug", activity.products.get(position).getAttribute().getSlug()));
    }

    public ProductItemClickListener(ProductListingActivity activity) {
        this.activity = activity;
    }
}
