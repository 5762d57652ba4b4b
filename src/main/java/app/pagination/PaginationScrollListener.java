/*
 * Drives load-more paging from scroll events using a Paginator's public state. Near the end of a
 * partly loaded list it requests the next page, marks loading and appends a null placeholder row.
 * Once every item is loaded and the paginator is enabled, reaching the last item scrolls back to
 * the top after a one-second delay.
 */
package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final Paginator paginator;

    public PaginationScrollListener(Paginator paginator) {
        this.paginator = paginator;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        
        if (!paginator.loading) {
            if (paginator.items.size() < paginator.totalCount) {
                // Fires within five items of the end: with 20 adapter items, a last fully visible
                // position of 15 or more triggers a load.
                if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() >= (paginator.adapter.getItemCount() - 5)) {
                    paginator.loadMoreListener.onLoadMore();
                    // Stays true until Paginator.finishLoading clears it, which blocks further
                    // requests in the meantime.
                    paginator.loading = true;
                    if(!paginator.items.isEmpty()){
                        paginator.items.add(null);
                        paginator.adapter.notifyItemRangeInserted((paginator.items.size() - 1), 1);
                    }
                }
            } else {
                if(paginator.items.size() == paginator.totalCount){
                    if(paginator.enabled){
                        //Scroll back to the top if the adapter already loaded all items
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == paginator.adapter.getItemCount() - 1) {
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    recyclerView.smoothScrollToPosition(0);
                                }
                            }, 1000);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}
