/*
 * PopupDialogFragment posts this runnable after skipAfter seconds. It makes the dialog's skip
 * button visible.
 */
package app.retail.ui.transactions;

import android.view.View;

public class ShowSkipButtonRunnable implements Runnable {
    public final PopupDialogFragment owner;

    public ShowSkipButtonRunnable(PopupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.skipButton.setVisibility(View.VISIBLE);

    }
}
