/*
 * Caches the first user record in static fields that other code reads afterwards, stores its image
 * path in preferences and configures checkout commission. Commission is enabled only when the
 * commission info is a JSON object with an upfront commission.
 */
package app.util;

import com.torvevo.retail.model.userType.CircleInfo;
import com.torvevo.retail.model.userType.CommissionInfoTypeWise;
import com.torvevo.retail.model.userType.UpfrontCommission;
import com.torvevo.retail.model.userType.UserAttribute;
import com.torvevo.retail.model.userType.UserTypeData;
import com.torvevo.retail.model.userType.UserTypeResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.checkout.CheckoutHelper;

import java.util.List;

public class UserTypeStore {
    public static String userName;
    public static CircleInfo circleInfo;
    public static UserAttribute attribute;
    public static int userTypeId;

    public static void loadUserType(UserTypeResponse userTypeResponse) {
        UpfrontCommission upfrontCommission = null;
        List<UserTypeData> userData = userTypeResponse.getData();
        // Only the first element is used; an empty data list throws.
        attribute = userData.get(0).getAttribute();
        // The profile picture that MainActivity and ProfileFragment show.
        app.prefs.PrefsStore.getInstance().editor.putString("profile_image_path", attribute.image).apply();
        // Holds the attribute's vendor id.
        userTypeId = userTypeResponse.getData().get(0).getAttribute().getVendorId();
        circleInfo = userTypeResponse.getData().get(0).getRelationships().getCircleInfo();
        JsonElement commissionInfo = userTypeResponse.getData().get(0).getRelationships().getCommissionInfoTypeWise();

        // Any other JSON shape leaves upfrontCommission null, which turns commission off below.
        if (commissionInfo.isJsonObject()) {
            JsonObject jsonObject = commissionInfo.getAsJsonObject();
            Gson parser = new Gson();
            CommissionInfoTypeWise commissionInfoTypeWise = parser.fromJson(jsonObject, CommissionInfoTypeWise.class);
            upfrontCommission = commissionInfoTypeWise.getUpfrontCommission();
        }

        // The flag and the value are set together, so the flag is true exactly when a commission
        // object exists.
        CheckoutHelper.commissionEnabled = upfrontCommission != null;

        CheckoutHelper.upfrontCommission = upfrontCommission;
    }
}
