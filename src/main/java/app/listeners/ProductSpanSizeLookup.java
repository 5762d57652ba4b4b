/*
 * Sets how many grid columns each product listing item spans, based on the listing adapter's view
 * type at that position. Every view type other than 1 takes a single column.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvevo.retail.activity.ProductListingActivity;

public class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ProductListingActivity listingActivity;

    public ProductSpanSizeLookup(ProductListingActivity listingActivity) {
        this.listingActivity = listingActivity;
    }

    @Override
    public int getSpanSize(int position) {
        // items of view type 1 take the full width of both columns
        return listingActivity.adapter.getItemViewType(position) == 1 ? 2 : 1;
    }
}
