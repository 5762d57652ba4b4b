/*
 * Shows a product's images, one per row. Each is loaded by Glide from its ImagesItem URL, with a
 * center-cropped placeholder drawable shown as the thumbnail until the real image arrives. Taps
 * land on the image view itself and pass the row's adapter position to the optional listener
 * field.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import com.torvevo.retail.model.product.ImagesItem;
import com.bumptech.glide.RequestManager;
import ui.util.ViewStringHelper;

import java.util.List;

public class ProductImageAdapter extends RecyclerView.Adapter {
    public RequestManager requestManager;
    /**
     * Kept by reference; its size is the row count.
     */
    public List<ImagesItem> images;

    public ProductImageAdapter(RequestManager requestManager, List<ImagesItem> images) {
        this.requestManager = requestManager;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewStringHelper.inflate(viewGroup, R.layout.item_product_image, viewGroup, false);
        return new ProductImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductImageViewHolder viewHolder = (ProductImageViewHolder) holder;

        // The thumbnail request runs alongside the main one and is shown until the full image
        // replaces it; rebinding a recycled holder replaces both requests on this ImageView.
        requestManager
                .load(images.get(position).getUrl())
                .thumbnail(
                        requestManager.load(R.drawable.ic_placeholder)
                                .centerCrop()
                )
                .into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ProductImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ProductImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivProductImage);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when tapped, so the listener may be set or changed after binding; while
                    // it is null, taps do nothing.
                    PageChangeListener listener = ProductImageAdapter.this.listener;
                    if (listener != null) {
                        listener.onPageChanged(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Optional; receives the position of the tapped image.
     */
    public PageChangeListener listener;
}
