/*
 * Asks for confirmation before checkout. On confirm, it dismisses the dialog and submits the order
 * with the payment method read from the spinner.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.OrderConfirmationActivity;

public class OrderConfirmClickListener implements View.OnClickListener {

    public final OrderConfirmationActivity activity;

    public OrderConfirmClickListener(OrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showConfirmDialog(activity.getString(R.string.confirm_checkout), true, activity.getString(R.string.confirm), activity.getString(R.string.cancel),
                false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.dialog.dismiss();

                        String paymentMethod;

                        // Spinner position 0 maps to cod and every other position to cards. This
                        // matches the commission choice made for the same spinner positions.
                        if (activity.spinnerPaymentMethods.getSelectedItemPosition() == 0)
                            paymentMethod = "cod";
                        else
                            paymentMethod = "cards";

                        OrderConfirmationActivity.submitOrder(activity, paymentMethod);
                    }
                }, null, null);
    }

}
