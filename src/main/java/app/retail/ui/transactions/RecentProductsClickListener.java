/*
 * Starts ProductListingActivity from the home fragment. It passes the listing type recent_products
 * and the title "Recent Products" as string extras, so the listing screen knows what to load and
 * what to display.
 */
package app.retail.ui.transactions;

import android.content.Intent;
import android.view.View;

import com.torvevo.retail.activity.ProductListingActivity;

public class RecentProductsClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    public RecentProductsClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.activity, ProductListingActivity.class)
                .putExtra("listing_type", "recent_products")
                .putExtra("category_name", "Recent Products"));
    }
}
