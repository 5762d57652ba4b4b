/*
 * Opens the home fragment's grabLink through AppUtils.openLink, reading the field at click time.
 */
package app.retail.ui.transactions;

import android.view.View;

public class OpenLinkClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    public OpenLinkClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        c.w.AppUtils.openLink(owner.activity, owner.grabLink);
    }
}
