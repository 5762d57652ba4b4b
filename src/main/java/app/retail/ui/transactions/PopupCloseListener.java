/*
 * Closes the popup dialog when its skip button is clicked.
 */
package app.retail.ui.transactions;

import android.view.View;

public class PopupCloseListener implements View.OnClickListener {
    public final PopupDialogFragment owner;

    public PopupCloseListener(PopupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
