/*
 * Selects the saved post code in NewAddressActivity's post code spinner, looking only within the
 * district currently selected. DistrictLoadCallback posts it with a delay, and its work is handed
 * to the UI thread because it reads and changes spinners.
 */
package app.listeners;

import com.torvevo.retail.activity.NewAddressActivity;
import com.torvevo.retail.model.DistrictEntity;

public class PostCodeSelectTask implements Runnable {

    public final NewAddressActivity activity;
    public final String postCode;

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Falls back to the first post code when none of the selected district's codes
                // equals the saved one.
                int spinnerSelection = 0;

                // Post codes of the currently selected district
                DistrictEntity district = activity.districts.get(activity.districtSpinner.getSelectedItemPosition());

                for (int i = 0; i < district.getPostCodes().size(); i++) {
                    if (postCode.equals(district.getPostCodes().get(i).getPostCodeId())) {
                        spinnerSelection = i;
                        break;
                    }
                }

                // The second argument animates the change to the new selection.
                activity.postCodeSpinner.setSelection(spinnerSelection, true);
            }
        });
    }

    public PostCodeSelectTask(NewAddressActivity activity, String postCode) {
        this.activity = activity;
        this.postCode = postCode;
    }
}
