/*
 * Shows the notice at the given position of NoticeListActivity's notices list in a
 * PopupDialogFragment.
 */
package app.listeners;

import com.torvevo.retail.activity.NoticeListActivity;

import app.callbacks.PageChangeListener;
import app.retail.ui.transactions.PopupDialogFragment;
import app.model.popup.PopupModel;

public class NoticeClickListener implements PageChangeListener {

    public final NoticeListActivity activity;

    @Override
    public void onPageChanged(int position) {

        // Only one popup is shown at a time
        if (activity.getSupportFragmentManager().findFragmentByTag("popup") == null) {

            PopupModel popup = activity.notices.get(position);
            new PopupDialogFragment(popup, null, true).show(activity.getSupportFragmentManager(), "popup");
        }
    }

    public NoticeClickListener(NoticeListActivity activity) {
        this.activity = activity;
    }
}
