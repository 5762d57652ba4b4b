/*
 * Reacts to a district chosen in the new-address form by storing it on the activity and filling
 * the post code spinner with that district's post codes. PostCodeSelectListener later reads
 * selectedDistrict, so this listener must run first.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.model.DistrictEntity;

import java.util.ArrayList;

public class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
    public final NewAddressActivity addressActivity;

    public DistrictSelectListener(NewAddressActivity addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same districts list that backs the district spinner.
        DistrictEntity entity = addressActivity.districts.get(position);
        addressActivity.selectedDistrict = entity;
        // A null entry is still stored as the selection, but the previous post code list stays in
        // place.
        if (entity != null) {
            ArrayList<DistrictEntity.PostCode> postCodes = entity.getPostCodes();
            ArrayAdapter<DistrictEntity.PostCode> postCodeAdapter = new ArrayAdapter<>(addressActivity.context,
                    android.R.layout.simple_list_item_1, postCodes);
            // A fresh adapter is set on each selection, so the post code list always matches the
            // current district.
            addressActivity.postCodeSpinner.setAdapter(postCodeAdapter);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
