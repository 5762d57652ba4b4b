/*
 * Opens a full-screen image viewer at the tapped image's position and passes it the activity's
 * productImages list.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import com.torvevo.retail.activity.ProductDetailsActivity;

import app.callbacks.PageChangeListener;
import app.retail.ui.transactions.FullscreenImageFragment;

public class ProductImageClickListener implements PageChangeListener {
    public final ProductDetailsActivity productActivity;

    public ProductImageClickListener(ProductDetailsActivity productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public void onPageChanged(int position) {
        Fragment dialog = productActivity.getSupportFragmentManager().findFragmentByTag("images");
        // Checking for the images tag stops a quick second tap from opening another viewer while
        // one is already shown.
        if (dialog == null) {
            FullscreenImageFragment fragment = FullscreenImageFragment
                    .newInstance(position, productActivity.productImages);
            fragment.show(productActivity.getSupportFragmentManager(), "images");
        }
    }
}
