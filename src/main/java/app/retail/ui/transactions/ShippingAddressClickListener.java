/*
 * Handles a click on the profile screen by asking the owning ProfileFragment's activity to open
 * ShippingAddressActivity.
 */
package app.retail.ui.transactions;

import android.view.View;

import com.torvevo.retail.activity.ShippingAddressActivity;

public class ShippingAddressClickListener implements View.OnClickListener {
    public final ProfileFragment owner;

    public ShippingAddressClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.openActivity(ShippingAddressActivity.class);
    }
}
