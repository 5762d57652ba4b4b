/*
 * Lets the recent row's Paginator load another page through HomeFragment.fetchRecentProducts,
 * which offsets the request by the products already loaded.
 */
package app.retail.ui.transactions;

import app.callbacks.LoadMoreListener;

public class RecentRetryListener implements LoadMoreListener
{
    public final HomeFragment home;

    public RecentRetryListener( HomeFragment home )
    {
        this.home = home;
    }

    @Override
    public void onLoadMore()
    {
        home.fetchRecentProducts();
    }
}
