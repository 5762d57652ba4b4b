/*
 * When a hot deal is selected, passes that deal's links and the home fragment's activity to
 * AppUtils.openLink.
 */
package app.retail.ui.transactions;

import app.callbacks.PageChangeListener;

public class ListItemSelectListener implements PageChangeListener {
    public final HomeFragment owner;

    public ListItemSelectListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageChanged(int position) {
        c.w.AppUtils.openLink(owner.activity, owner.hotDeals.get(position).getLinks());
    }
}
