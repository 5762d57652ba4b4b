/*
 * When a thumbnail is selected, marks that position in the adapter, redraws the strip and loads
 * that image into the large view. The fragment's shared request manager does the loading.
 */
package app.retail.ui.transactions;

import app.callbacks.PageChangeListener;

public class FullscreenPageListener implements PageChangeListener {
    public final FullscreenImageFragment fragment;

    public FullscreenPageListener(FullscreenImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageChanged(int position) {
        fragment.imageAdapter.selectedPosition = position;
        fragment.imageAdapter.notifyDataSetChanged();
        // The position indexes imageList, the same list the adapter was built from.
        fragment.requestManager
                .load(fragment.imageList.get(position).getUrl()).into(fragment.productImage);
    }
}
