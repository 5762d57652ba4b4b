package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.torvevo.retail.R;
import com.torvevo.retail.activity.OrderConfirmationActivity;

public class OrderConfirmItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final OrderConfirmationActivity activity;

    public OrderConfirmItemSelectedListener(OrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 picks the cash-on-delivery commission, any other position the card one. The
        // total follows: cart total plus shipping (0 until DeliveryCostCallback sets it) less the
        // commission.
        activity.upfrontCommission = position == 0 ? activity.codCommission : activity.cardCommission;
        activity.tvUpfrontCommission.setText(activity.getString(R.string.show_negative_price, activity.upfrontCommission));
        activity.grandTotal = activity.cartTotal + activity.shippingCost - activity.upfrontCommission;
        activity.tvFinalAmount.setText(activity.getString(R.string.show_price, activity.grandTotal));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //empty
    }

}
