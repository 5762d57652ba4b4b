package app.retail.ui.transactions;

import app.retail.core.callbacks.ItemClickListener;

public class ProductItemSelectListener implements ItemClickListener {
    public final HomeFragment owner;

    public ProductItemSelectListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * Passes the tapped category's id and name. position must index owner.categories.
     */
    @Override
    public void onItemClick(int position) {
        c.w.w.a(owner.activity3,
                owner.categories.get(position).getCategoryAttribute().getId(),
                owner.categories.get(position).getCategoryAttribute().getDetails().getName());
    }
}
