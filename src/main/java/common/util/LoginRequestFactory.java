/*
 * Maps an order status code string to a badge drawable resource id through a single chain of
 * string comparisons, keeping no state.
 */
package common.util;

import com.torvevo.retail.R;

/**
 * Status badge backgrounds. An order status code picks one drawable; a code outside 1 to 5,
 * or null, gets the pending one.
 */
public class LoginRequestFactory {

    /**
     * "1" pending, "2" processing, "3" shipped, "4" delivered, "5" cancelled.
     */
    public static int getStatusBackground(String code) {
        // The literal is the receiver of equals, so a null code passes every test and gets the
        // pending drawable; "1" has no branch of its own and lands there the same way.
        if ("2".equals(code)) {
            return R.drawable.status_bg_processing;
        } else if ("3".equals(code)) {
            return R.drawable.status_bg_shipped;
        } else if ("4".equals(code)) {
            return R.drawable.status_bg_delivered;
        } else if ("5".equals(code)) {
            return R.drawable.status_bg_cancelled;
        } else {
            return R.drawable.status_bg_pending;
        }
    }
}
