package app.listeners;

import android.content.Intent;

import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.activity.SearchActivity;

import app.callbacks.PageChangeListener;

/**
 * Opens product details for the tapped search result; position indexes the search screen's
 * products, not the listing's product list.
 */
public class SearchItemClickListener implements PageChangeListener {

    public final SearchActivity activity;

    @Override
    public void onPageChanged(int position) {

        activity.startActivity(new Intent(activity.context, ProductDetailsActivity.class).putExtra("product_slug", activity.products.get(position).getAttribute().getSlug()));
    }

    public SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }
}
