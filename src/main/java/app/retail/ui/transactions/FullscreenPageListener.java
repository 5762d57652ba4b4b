package app.retail.ui.transactions;

import app.retail.core.callbacks.ItemClickListener;

public class FullscreenPageListener implements ItemClickListener {
    public final FullscreenImageFragment fragment;

    public FullscreenPageListener(FullscreenImageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Marks the tapped thumbnail as selected and loads its image into the large view. position
     * must index imageList.
     */
    @Override
    public void onItemClick(int position) {
        fragment.imageAdapter.selectedPosition = position;
        fragment.imageAdapter.a_4.a();
        fragment.requestManager
                .a(fragment.imageList.get(position).getUrl()).a(fragment.productImage);
    }
}
