/*
 * Opens the system share chooser for the current product. It sends the product's English name as
 * the subject and, as plain text, a product web link built from its slug.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torvevo.retail.activity.ProductDetailsActivity;

public class ShareProductClickListener implements View.OnClickListener {
    public final ProductDetailsActivity productActivity;

    public ShareProductClickListener(ProductDetailsActivity productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, productActivity.product.getAttribute().getEn().getName());
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://store.example/product/" + productActivity.product.getAttribute().getSlug());
        intent.setType("text/plain");
        // createChooser asks the user for a target every time instead of using a default app.
        productActivity.startActivity(Intent.createChooser(intent, "Share Product"));
    }
}
