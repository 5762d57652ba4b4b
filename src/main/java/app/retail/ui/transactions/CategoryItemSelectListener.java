package app.retail.ui.transactions;

import app.retail.core.callbacks.ItemClickListener;

public class CategoryItemSelectListener implements ItemClickListener {
    public final HomeFragment owner;

    public CategoryItemSelectListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * Uses the tapped slider item's link. position must index sliderItems.
     */
    @Override
    public void onItemClick(int position) {
        c.w.w.a(owner.activity3, owner.sliderItems.get(position).getLink());
    }
}
