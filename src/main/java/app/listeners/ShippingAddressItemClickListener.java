/*
 * Opens NewAddressActivity to edit the address tapped in ShippingAddressActivity, passing that
 * address object as the "address" extra. It uses request code 199, the same code used when adding
 * an address.
 */
package app.listeners;

import android.content.Intent;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.activity.ShippingAddressActivity;

import app.callbacks.PageChangeListener;

public class ShippingAddressItemClickListener implements PageChangeListener {

    public final ShippingAddressActivity activity;

    @Override
    public void onPageChanged(int position) {

        activity.startActivityForResult(new Intent(activity.context, NewAddressActivity.class).putExtra("address", activity.addresses.get(position)), 199);
    }

    public ShippingAddressItemClickListener(ShippingAddressActivity activity) {
        this.activity = activity;
    }
}
