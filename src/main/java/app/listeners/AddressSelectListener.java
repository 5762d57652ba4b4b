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
        // With one address or none, the activity finishes without a result, so the caller receives
        // RESULT_CANCELED.
        if (activity.addresses.size() > 1) {
            Intent intent = new Intent();
            intent.putExtra("address", activity.addresses.get(position));
            activity.setResult(Activity.RESULT_OK, intent);
        }

        activity.finish();
    }
}
