package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.torvevo.retail.activity.AddressSelectorActivity;

import app.callbacks.PageChangeListener;

public class AddressSelectListener implements PageChangeListener {

    public final AddressSelectorActivity activity;

    public AddressSelectListener(AddressSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int position) {
        // The tapped address goes back as the result, even when it is the only one.
        if (activity.addresses.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("address", activity.addresses.get(position));
            activity.setResult(Activity.RESULT_OK, intent);
        }

        activity.finish();
    }
}
