/*
 * Callback invoked when the scrolled list nears its end and more items should load.
 */
package app.callbacks;

public interface LoadMoreListener {
    void onLoadMore();
}
