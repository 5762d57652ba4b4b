/*
 * On each load-more event, calls SearchActivity.runSearch with whatever text the search box holds
 * at that moment.
 */
package app.listeners;

import com.torvevo.retail.activity.SearchActivity;

import app.callbacks.LoadMoreListener;

public class SearchSubmitListener implements LoadMoreListener {

    public final SearchActivity activity;

    @Override
    public void onLoadMore() {

        SearchActivity.runSearch(activity, activity.etSearch.getText().toString());
    }

    public SearchSubmitListener(SearchActivity activity) {
        this.activity = activity;
    }
}
