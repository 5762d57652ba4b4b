/*
 * Lets the recommended row's Paginator load another page through
 * HomeFragment.fetchRecommendedProducts; once products are loaded, that call does not refetch
 * recent products.
 */
package app.retail.ui.transactions;

import app.callbacks.LoadMoreListener;

public class RecommendedRetryListener implements LoadMoreListener
{
    public final HomeFragment home;

    public RecommendedRetryListener( HomeFragment home )
    {
        this.home = home;
    }

    @Override
    public void onLoadMore()
    {
        home.fetchRecommendedProducts();
    }
}
