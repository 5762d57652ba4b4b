/*
 * Closes the fullscreen image dialog when its cancel button is clicked.
 */
package app.retail.ui.transactions;

import android.view.View;

public class FullscreenCloseListener implements View.OnClickListener {
    public final FullscreenImageFragment owner;

    public FullscreenCloseListener(FullscreenImageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
