/*
 * Holds checkout state in static fields that several screens share, and derives values from it.
 * The category lookup reads categories, the commission calculation reads commissionEnabled and
 * upfrontCommission, and the auth header reads authToken. Listeners call these statics directly,
 * so the fields must be filled before use. When commission is enabled, upfrontCommission must be
 * set before calculateCommission runs.
 */
package app.checkout;

import com.torvevo.retail.model.category.Category;
import com.torvevo.retail.model.userType.UpfrontCommission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckoutHelper {

    public static boolean commissionEnabled;
    public static List<Category> categories = new ArrayList<>();
    public static UpfrontCommission upfrontCommission;
    public static String authToken;

    /**
     * Looks up the first category whose slug matches and returns a map with its id under
     * category_id. Under children it puts every category whose parent equals that id. With no
     * match, only children is present, as an empty list.
     */
    public static HashMap<String, Object> buildCategoryMap(String slug) {
        HashMap<String, Object> data = new HashMap<>();
        ArrayList<Category> children = new ArrayList<>();

        for (Category category : categories) {
            if (category.getCategoryAttribute().getSlug().equals(slug)) {
                data.put("category_id", category.getId());
                int id = category.getId();

                ArrayList<Category> childCategories = new ArrayList<>();

                for (Category childrenCategories : categories) {
                    if (childrenCategories.getCategoryAttribute().getParent() == id)
                        childCategories.add(childrenCategories);
                }

                children.addAll(childCategories);

                // Stops at the first slug match, so a category later in the list with the same
                // slug is ignored.
                break;
            }
        }

        data.put("children", children);

        return data;
    }

    public static double calculateCommission(String paymentMethod, double salePrice) {
        if (!commissionEnabled)
            return 0;

        double commission;

        String type;
        double rate;
        double cap;

        // Only the exact string cod selects the cash-on-delivery settings. Any other method, cards
        // included, uses the card settings.
        if (paymentMethod.equals("cod")) {
            type = upfrontCommission.getCod().getUpfrontType();
            rate = Double.valueOf(upfrontCommission.getCod().getCommission());
            cap = Double.valueOf(upfrontCommission.getCod().getUpfrontAmount());
        } else {
            type = upfrontCommission.getCards().getUpfrontType();
            rate = Double.valueOf(upfrontCommission.getCards().getCommission());
            cap = Double.valueOf(upfrontCommission.getCards().getUpfrontAmount());
        }

        // The cap bounds the commission of either type. A flat rate of 0.02 on 1000 gives 20, and a
        // cap of 15 returns 15; a percentage rate of 2 on 1000 gives 20, below a cap of 50.
        commission = rate * salePrice;

        if (type.equals("percentage"))
            commission = Math.min(commission / 100, cap);
        else
            commission = cap <= commission ? cap : commission;

        return commission;
    }

    public static String authorizationHeader() {
        return "Bearer " + authToken;
    }

}
