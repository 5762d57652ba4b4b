/*
 * Forwards the order list's load-more event to the static MyOrderActivity.loadMore for this
 * activity.
 */
package app.listeners;

import com.torvevo.retail.activity.MyOrderActivity;

import app.callbacks.LoadMoreListener;

public class OrderRefreshListener implements LoadMoreListener {
    public final MyOrderActivity orderActivity;

    public OrderRefreshListener(MyOrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onLoadMore() {
        MyOrderActivity.loadMore(orderActivity);
    }
}
