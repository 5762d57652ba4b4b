/*
 * Opens an empty NewAddressActivity from ShippingAddressActivity when the bound view is clicked,
 * so the user can add an address.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.activity.ShippingAddressActivity;

public class AddAddressClickListener2 implements View.OnClickListener {

    public final ShippingAddressActivity activity;

    @Override
    public void onClick(View v) {

        // ShippingAddressItemClickListener also uses request code 199 when it opens an address for
        // editing, so both results come back under one code.
        activity.startActivityForResult(new Intent(activity.context, NewAddressActivity.class), 199);
    }

    public AddAddressClickListener2(ShippingAddressActivity activity) {
        this.activity = activity;
    }
}
