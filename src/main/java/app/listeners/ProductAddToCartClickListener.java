/*
 * Resolves which product id to add to the cart. A product without combinations adds its own id.
 * With combinations, every option group needs a selection, and the joined values then pick a
 * combination whose child product id is added. An unknown combination shows a toast and adds
 * nothing.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.model.product.CombinationDataItem;

public class ProductAddToCartClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public ProductAddToCartClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int productId;

        if (activity.hasCombinations) {
            // If the number of children in the combinations layout differs from the number of
            // chosen values, some option is still unchosen. The user is told which ones, and
            // nothing is added.
            if (activity.lytCombinations.getChildCount() != activity.itemOptions.size()) {
                activity.showMessage("Please select " + TextUtils.join(" and ", activity.unselectedAttributeNames), false);
                return;
            }

            // Selected values are joined with "__" in itemOptions' iteration order, so Red and
            // XL become Red__XL.
            CombinationDataItem combinationDataItem = activity.findCombination(TextUtils.join("__", activity.itemOptions.values()));

            if (combinationDataItem == null) {
                Toast.makeText(activity.context, "Combination not available!", Toast.LENGTH_SHORT).show();
                return;
            } else {
                productId = combinationDataItem.getChildProductId();
            }
        } else {
            productId = activity.product.getId();
        }

        activity.addToCart(productId);
    }

}
