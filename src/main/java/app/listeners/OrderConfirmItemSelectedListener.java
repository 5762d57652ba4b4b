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
        // Position 0 picks the cash-on-delivery commission, any other position the card one. Only
        // the label updates here, and grandTotal is computed in DeliveryCostCallback.
        activity.upfrontCommission = position == 0 ? activity.codCommission : activity.cardCommission;
        activity.tvUpfrontCommission.setText(activity.getString(R.string.show_negative_price, (double) activity.upfrontCommission));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //empty
    }

}
