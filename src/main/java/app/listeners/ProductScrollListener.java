/*
 * Calls ProductDetailsActivity.refreshCounter whenever the product screen's list scrolls.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.activity.ProductDetailsActivity;

public class ProductScrollListener extends RecyclerView.OnScrollListener {
    public final ProductDetailsActivity productActivity;

    public ProductScrollListener(ProductDetailsActivity productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This runs on every scroll callback, whatever the direction or distance, so one gesture
        // can call refreshCounter many times.
        ProductDetailsActivity.refreshCounter(productActivity);
    }
}
