/*
 * Stores the post code chosen in the new-address spinner on the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.torvevo.retail.activity.NewAddressActivity;

public class PostCodeSelectListener implements AdapterView.OnItemSelectedListener {
    public final NewAddressActivity addressActivity;

    public PostCodeSelectListener(NewAddressActivity addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // DistrictSelectListener builds the spinner adapter from selectedDistrict's post codes, so
        // position indexes that same list. selectedDistrict must be set before this runs.
        addressActivity.selectedPostCode = addressActivity.selectedDistrict.getPostCodes().get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
