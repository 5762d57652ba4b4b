/*
 * Dismisses the popup when the timer text is tapped, but only if that text reads exactly "X".
 */
package app.retail.ui.transactions;

import android.view.View;

public class PopupSkipListener implements View.OnClickListener {
    public final PopupDialogFragment owner;

    public PopupSkipListener(PopupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.timerText.getText().toString().equals("X")) {
            owner.dismiss();
        }
    }
}
