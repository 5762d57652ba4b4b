/*
 * Empties SearchActivity's search box and then clears its current product results.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.activity.SearchActivity;

public class SearchClearListener implements View.OnClickListener {

    public final SearchActivity activity;

    @Override
    public void onClick(View view) {

        activity.etSearch.setText("");
        activity.clearProducts();
    }

    public SearchClearListener(SearchActivity activity) {
        this.activity = activity;
    }
}
