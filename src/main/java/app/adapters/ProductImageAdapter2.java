/*
 * Binds a list of product images into small image cells, loading each URL through the supplied
 * Glide request manager with a placeholder shown until it arrives. The cell whose position equals
 * selectedPosition gets the selected background and every other cell the deselected one. The
 * adapter never changes selectedPosition itself, so callers set it and notify the adapter. Tapping
 * an image reports its adapter position to the optional PageChangeListener.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;

import com.torvevo.retail.R;
import com.torvevo.retail.model.product.ImagesItem;

import java.util.List;

import ui.util.ViewStringHelper;

public class ProductImageAdapter2 extends RecyclerView.Adapter<ProductImageAdapter2.ProductImageHolder> {

    public List<ImagesItem> images;
    public com.bumptech.glide.RequestManager requestManager;
    /**
     * -1 means no cell is highlighted, since no adapter position ever equals it.
     */
    public int selectedPosition = -1;

    public PageChangeListener listener;

    public ProductImageAdapter2(com.bumptech.glide.RequestManager requestManager, List<ImagesItem> images) {
        this.requestManager = requestManager;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public ProductImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewStringHelper.inflate(parent, R.layout.item_product_small_image,parent,false);
        return new ProductImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductImageHolder holder, int pos) {
        // Both branches set a background because holders are recycled; a cell once drawn as
        // selected would otherwise keep that look at another position.
        if (selectedPosition==pos)
            holder.parentLayout.setBackgroundResource(R.drawable.rectangle_image_selected);
        else
            holder.parentLayout.setBackgroundResource(R.drawable.rectangle_image_deselected);

        // The placeholder request is passed as the thumbnail so it shows until the real image
        // arrives; into() also replaces any earlier load still pending on this recycled ImageView.
        requestManager
                .load(images.get(pos).getUrl())
                .thumbnail(requestManager.load(R.drawable.ic_placeholder).centerCrop())
                .into(holder.productImage);

    }

    // VIEW HOLDER
    public class ProductImageHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        private LinearLayout parentLayout;

        public ProductImageHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent);
            productImage = itemView.findViewById(R.id.ivProductImage);

            productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the holders were
                    // created still receives clicks; when none is set, the tap is ignored.
                    PageChangeListener listener = getOuter().listener;
                    if (listener!=null) listener.onPageChanged(getAdapterPosition());
                }
            });

        }

        final ProductImageAdapter2 getOuter() {
            return ProductImageAdapter2.this;
        }
    }

}
