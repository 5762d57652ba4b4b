package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.model.DistrictEntity;

import java.util.ArrayList;

import d.h.c.r;
import j.b_2;
import j.d0;
import j.d_2;

/**
 * Fills the district spinner once districts arrive and, in edit mode, prefills the form from the
 * stored address.
 */
public class DistrictLoadCallback implements d_2<r> {

    public final NewAddressActivity activity;

    @Override
    public void a(b_2<r> call, d0<r> response) {

        // Progress is hidden before any branch, so no outcome leaves it showing.
        activity.hideProgress();

        if (response.a()) {

            r responseObject = response.b;
            r dataObject = responseObject.a("data");

            if (dataObject != null) {

                ArrayList<DistrictEntity> districtList = NewAddressActivity.parseDistrictsFor(activity, dataObject);

                // If no districts are parsed, the spinner gets no adapter and the address form
                // stays hidden.
                if (districtList.size()>0) {

                    activity.districts.addAll(districtList);
                    // The adapter wraps activity.districts itself rather than districtList, so
                    // both share the accumulated entries.
                    ArrayAdapter<DistrictEntity> districtAdapter = new ArrayAdapter<>(activity.context, android.R.layout.simple_list_item_1, activity.districts);
                    activity.districtSpinner.setAdapter(districtAdapter);

                    if (activity.isEditMode) {

                        if (activity.address.getData().getAddress().getDefaultFlag().equals("1")) {
                            activity.primaryCheckBox.setChecked(true);
                        } else {
                            activity.primaryCheckBox.setChecked(false);
                        }

                        activity.fullNameInput.setText(activity.address.getData().getAddress().getName());
                        activity.addressInput.setText(activity.address.getData().getAddress().getAddressLine1());
                        activity.phoneInput.setText(activity.address.getData().getAddress().getPhone());
                        activity.emailInput.setText(activity.address.getData().getAddress().getEmail());
                        String city = activity.address.getData().getAddress().getCity();
                        // Falls back to the first district when the stored city matches no
                        // district name.
                        int cityIndex = 0;

                        for (int i = 0; i < activity.districts.size(); i++) {
                            if (city.equals(activity.districts.get(i).getDistrictName())) {
                                cityIndex = i;
                                break;
                            }
                        }

                        activity.districtSpinner.setSelection(cityIndex);
                        String postCode = activity.address.getData().getAddress().getPostCode();

                        // The post code is selected shortly after the district spinner has updated
                        Handler handler = new Handler();
                        // PostCodeSelectTask looks up the post code in whichever district is
                        // selected when it runs, 100 ms from now.
                        handler.postDelayed(new PostCodeSelectTask(activity, postCode), 100);
                    }

                    // The form is shown only once districts exist, in both create and edit mode.
                    activity.addressInfoLayout.setVisibility(View.VISIBLE);
                }
            }

        } else {
            Toast.makeText(activity.context, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(b_2<r> call, Throwable t) {

        activity.hideProgress();
        activity.showError(t.getLocalizedMessage());
    }

    public DistrictLoadCallback(NewAddressActivity activity) {
        this.activity = activity;
    }
}
