/*
 * Handles a tap on one option of a product attribute on the product screen. It marks the tapped
 * view as selected, resets the other options in the same row, and records the choice in the
 * activity's itemOptions map. Once every attribute has a choice, the joined option tags are looked
 * up as a combination. A match updates the price, images, stock and buttons, and no match disables
 * the buttons and shows the unavailable notice.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.torvevo.retail.R;
import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.model.product.AttributeCombinationData;
import com.torvevo.retail.model.product.AttributeDataItem;
import com.torvevo.retail.model.product.CombinationDataItem;

public class AttributeOptionClickListener implements View.OnClickListener {
    public final ProductDetailsActivity productActivity;
    public final AttributeDataItem attributeItem;
    public final FlexboxLayout optionLayout;
    public final AttributeCombinationData attributeData;

    public AttributeOptionClickListener(ProductDetailsActivity productActivity, AttributeDataItem attributeItem,
                                        FlexboxLayout optionLayout, AttributeCombinationData attributeData) {
        this.productActivity = productActivity;
        this.attributeItem = attributeItem;
        this.optionLayout = optionLayout;
        this.attributeData = attributeData;
    }

    @Override
    public void onClick(View v) {
        productActivity.unselectedAttributeNames.remove(attributeItem.getDisplayName());
        v.setBackground(productActivity.getResources().getDrawable(R.drawable.rectangle_attribute_bg_selected));
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            // Options are compared by their attributeId_valueId tag, so only the other options of
            // this attribute lose the selected background.
            if (!optionLayout.getChildAt(i).getTag(R.string.view_tag).equals(v.getTag(R.string.view_tag))) {
                optionLayout.getChildAt(i).setBackground(productActivity.getResources()
                        .getDrawable(R.drawable.rectangle_attribute_bg));
            }
        }

        // All options of one attribute share the same view id, so a new pick replaces that
        // attribute's earlier entry rather than adding a second one.
        productActivity.itemOptions.put(v.getId(), v.getTag(R.string.view_tag).toString());
        // Until the map holds one entry per attribute, no lookup happens. For example, with 1 of 2
        // attributes chosen the method returns here.
        if (productActivity.itemOptions.size() != attributeData.getAttributeData().size()) {
            return;
        }

        // Tags such as 3_7 and 5_2 become 3_7__5_2, joined in the map's iteration order.
        String selectedValues = TextUtils.join("__", productActivity.itemOptions.values());
        CombinationDataItem combinationDataItem = productActivity.findCombination(selectedValues);
        if (combinationDataItem != null) {
            productActivity.tvCombinationNotAvailable.setVisibility(View.GONE);
            ProductDetailsActivity.setButtonsEnabled(productActivity, true);
            productActivity.showPrices(combinationDataItem.getPrice());
            productActivity.setProductImages(combinationDataItem.getImages());
            productActivity.setStockAvailable(combinationDataItem.getQuantity());
        } else {
            ProductDetailsActivity.setButtonsEnabled(productActivity, false);
            productActivity.tvCombinationNotAvailable.setVisibility(View.VISIBLE);
        }
    }
}
