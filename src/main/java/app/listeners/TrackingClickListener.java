/*
 * Shows the tracking sheet for the tapped order. The tracking_info tag check keeps more than one
 * sheet from being open at once.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import com.torvevo.retail.activity.MyOrderActivity;

import app.callbacks.PageChangeListener;
import app.retail.ui.transactions.OrderTrackingFragment;

public class TrackingClickListener implements PageChangeListener {
    public final MyOrderActivity orderActivity;

    public TrackingClickListener(MyOrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onPageChanged(int position) {
        Fragment dialog = orderActivity.getSupportFragmentManager().findFragmentByTag("tracking_info");
        if (dialog == null) {
            // The order is passed through the static OrderTrackingFragment.order field, so it must
            // be assigned before show is called. A later tap on another order overwrites it.
            OrderTrackingFragment.order = orderActivity.orders.get(position);
            new OrderTrackingFragment().show(orderActivity.getSupportFragmentManager(), "tracking_info");
        }
    }
}
