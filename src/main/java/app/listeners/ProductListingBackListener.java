/*
 * Makes the bound view in ProductListingActivity behave like the system back button by calling
 * onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.activity.ProductListingActivity;

public class ProductListingBackListener implements View.OnClickListener {

    public final ProductListingActivity activity;

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

    public ProductListingBackListener(ProductListingActivity activity) {
        this.activity = activity;
    }
}
