/*
 * Forwards the product list's load-more event to the static ProductListingActivity.refreshProducts
 * for this activity, so the listing's paging logic stays in the activity.
 */
package app.listeners;

import com.torvevo.retail.activity.ProductListingActivity;

import app.callbacks.LoadMoreListener;

public class ProductListingRefreshListener implements LoadMoreListener {
    public final ProductListingActivity listingActivity;

    public ProductListingRefreshListener(ProductListingActivity listingActivity) {
        this.listingActivity = listingActivity;
    }

    @Override
    public void onLoadMore() {
        ProductListingActivity.refreshProducts(listingActivity);
    }
}
