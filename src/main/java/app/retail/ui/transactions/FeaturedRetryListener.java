/*
 * Lets the featured row's Paginator request another page by calling HomeFragment.fetchFeatured,
 * which offsets the request by the products already loaded.
 */
package app.retail.ui.transactions;

import app.callbacks.LoadMoreListener;

public class FeaturedRetryListener implements LoadMoreListener
{
    public final HomeFragment home;

    public FeaturedRetryListener( HomeFragment home )
    {
        this.home = home;
    }

    @Override
    public void onLoadMore()
    {
        home.fetchFeatured();
    }
}
