/*
 * Handles a remove request for a saved address. It refuses while only one address is left, and
 * otherwise asks for confirmation before removing the address.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.ShippingAddressActivity;

import app.callbacks.PageChangeListener;

public class ShippingAddressRemoveListener implements PageChangeListener {

    public final ShippingAddressActivity activity;

    public ShippingAddressRemoveListener(ShippingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(final int position) {
        if (activity.addresses.size() > 1)
            activity.showConfirmDialog(activity.getString(R.string.confirm_remove_shipping_address), true, activity.getString(R.string.remove_address), activity.getString(R.string.cancel), false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.dialog.dismiss();
                    // position is final so the dialog's click handler can use it. The index is the
                    // one from the request and is not checked again when the user confirms.
                    ShippingAddressActivity.removeAddressAt(activity, position);
                }
            }, null, null);
        else
            activity.showMessage("At least one address is required", false);
    }
}
