/*
 * Holds the list, adapter, listener and flags shared with the scroll listener it registers on
 * construction. finishLoading clears the loading flag, records the server total and drops the
 * trailing placeholder row.
 */
package app.pagination;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LoadMoreListener;

import java.util.List;

public class Paginator<T> {
    
    public RecyclerView recyclerView;
    
    public RecyclerView.Adapter adapter;
    
    public List<T> items;

    public LoadMoreListener loadMoreListener;

    public boolean enabled = false;
    
    public boolean loading = false;
    
    public int totalCount = 0;
    
    public Paginator(RecyclerView recyclerView, RecyclerView.Adapter adapter, List<T> items, LoadMoreListener loadMoreListener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;
        this.loadMoreListener = loadMoreListener;
        
        recyclerView.addOnScrollListener(new PaginationScrollListener(this));
    }
    
    public void removeLoadingItem(){
        if (items.size() > 0) {
            items.remove(items.size() - 1);
            // After removal the size equals the removed index: with 11 items, position 10 is
            // removed and notified.
            adapter.notifyItemRemoved(items.size());
        }
    }
    
    public void finishLoading(int totalCount) {
        loading = false;
        this.totalCount = totalCount;
        if (items.size() > 0) {
            // Drops whatever element is last, expecting the null placeholder, so call it before
            // appending the new page.
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
        }
    }
}
