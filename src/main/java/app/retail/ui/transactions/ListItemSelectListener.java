package app.retail.ui.transactions;

import app.retail.core.callbacks.ItemClickListener;

public class ListItemSelectListener implements ItemClickListener {
    public final HomeFragment owner;

    public ListItemSelectListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * Uses the link of the tapped hot deal. position must index hotDeals.
     */
    @Override
    public void onItemClick(int position) {
        c.w.w.a(owner.activity3, owner.hotDeals.get(position).getLink());
    }
}
