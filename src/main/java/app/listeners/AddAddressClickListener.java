/*
 * Opens the address selector from the order confirmation screen when clicked. It uses request code
 * 7, which the confirmation screen's result handling must match to receive the chosen address.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torvevo.retail.activity.AddressSelectorActivity;
import com.torvevo.retail.activity.OrderConfirmationActivity;

public class AddAddressClickListener implements View.OnClickListener {

    public final OrderConfirmationActivity activity;

    public AddAddressClickListener(OrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity.activityContext, AddressSelectorActivity.class), 7);
    }

}
