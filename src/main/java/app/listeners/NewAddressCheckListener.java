/*
 * Records the address type chosen with a checkable control in the new-address form. The activity's
 * addressType is set to 1 while checked and 0 while unchecked.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.torvevo.retail.activity.NewAddressActivity;

public class NewAddressCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NewAddressActivity addressActivity;

    public NewAddressCheckListener(NewAddressActivity addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        addressActivity.addressType = isChecked ? 1 : 0;
    }
}
