/*
 * Feeds the payment method spinner. Once the activity's cart total reaches 15000, the first row is
 * greyed and cannot be picked; below that, every row can be picked.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvevo.retail.activity.OrderConfirmationActivity;

public class OrderConfirmationAdapter extends ArrayAdapter<String> {

    public final OrderConfirmationActivity activity;

    public OrderConfirmationAdapter(OrderConfirmationActivity activity, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The cast requires the row layout's root view to be a TextView.
        TextView textView = (TextView) view;

        // The first option is unavailable once the cart total reaches 15000
        if (activity.cartTotal >= 15000) {
            if(position == 0)
                textView.setTextColor(Color.GRAY);
            else
                textView.setTextColor(Color.BLACK);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // A cartTotal of 15000 disables position 0 and enables position 1. A cartTotal of 14999
        // enables both.
        return !(activity.cartTotal >= 15000) || position != 0;
    }

}
