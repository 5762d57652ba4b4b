/*
 * When a slider item is selected, passes that item's link and the home fragment's activity to
 * AppUtils.openLink. The position must be valid within sliderItems.
 */
package app.retail.ui.transactions;

import app.callbacks.PageChangeListener;

public class CategoryItemSelectListener implements PageChangeListener {
    public final HomeFragment owner;

    public CategoryItemSelectListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageChanged(int position) {
        c.w.AppUtils.openLink(owner.activity, owner.sliderItems.get(position).getLink());
    }
}
