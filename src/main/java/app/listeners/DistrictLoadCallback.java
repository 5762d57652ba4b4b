/*
 * Fills the district spinner of NewAddressActivity from a JSON reply. When the screen is editing
 * an existing address, it also pre-fills the form from that address.
 * NewAddressActivity.districtsFrom turns the "data" object into DistrictEntity items, which are
 * appended to activity.districts and shown through a simple list adapter. The address section is
 * made visible only after at least one district arrives. In edit mode, the saved city picks the
 * district, and PostCodeSelectTask is posted to pick the post code within that district.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.model.DistrictEntity;

import java.util.ArrayList;

import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictLoadCallback implements Callback<JsonObject> {

    public final NewAddressActivity activity;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

        activity.hideProgress();

        if (response.isSuccessful()) {

            JsonObject responseObject = response.body();
            JsonObject dataObject = responseObject.getAsJsonObject("data");

            // A reply without a "data" object, or with no districts in it, leaves the spinner
            // untouched and does not make the address section visible here.
            if (dataObject != null) {

                ArrayList<DistrictEntity> districtList = NewAddressActivity.districtsFrom(activity, dataObject);

                if (districtList.size()>0) {

                    activity.districts.addAll(districtList);
                    // The adapter wraps activity.districts itself, so spinner positions match list
                    // indexes; the city lookup below relies on that.
                    ArrayAdapter<DistrictEntity> districtAdapter = new ArrayAdapter<>(activity.context, android.R.layout.simple_list_item_1, activity.districts);
                    activity.districtSpinner.setAdapter(districtAdapter);

                    if (activity.isEditMode) {

                        // An address type of "1" checks the primary box; any other value unchecks
                        // it.
                        if (activity.address.getAddressAttribute().getAddress().getType().equals("1")) {
                            activity.primaryCheckBox.setChecked(true);
                        } else {
                            activity.primaryCheckBox.setChecked(false);
                        }

                        activity.fullNameInput.setText(activity.address.getAddressAttribute().getAddress().getName());
                        activity.addressInput.setText(activity.address.getAddressAttribute().getAddress().getAddress1());
                        activity.phoneInput.setText(activity.address.getAddressAttribute().getAddress().getPhone());
                        activity.emailInput.setText(activity.address.getAddressAttribute().getAddress().getEmail());
                        String city = activity.address.getAddressAttribute().getAddress().getCity();
                        // If no district name equals the saved city, the first district stays
                        // selected. For example, a city matching the third entry gives index 2.
                        int cityIndex = 0;

                        for (int i = 0; i < activity.districts.size(); i++) {
                            if (city.equals(activity.districts.get(i).getDistrictName())) {
                                cityIndex = i;
                                break;
                            }
                        }

                        activity.districtSpinner.setSelection(cityIndex);
                        String postCode = activity.address.getAddressAttribute().getAddress().getPostCode();

                        // The post code is selected shortly after the district spinner has updated
                        Handler handler = new Handler();
                        // The post code list depends on the selected district. PostCodeSelectTask
                        // reads the district spinner's position when it runs, so it is posted 100
                        // ms after the setSelection call above.
                        handler.postDelayed(new PostCodeSelectTask(activity, postCode), 100);
                    }

                    activity.addressInfoLayout.setVisibility(View.VISIBLE);
                }
            }

        } else {
            Toast.makeText(activity.context, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {

        activity.hideProgress();
        activity.showError(t.getLocalizedMessage());
    }

    public DistrictLoadCallback(NewAddressActivity activity) {
        this.activity = activity;
    }
}
