/*
 * Shows products as list rows, where a null entry becomes a load-more row. getItemViewType returns
 * 1 for a product and 2 for null, and onCreateViewHolder inflates the row or load-more layout.
 * onBindViewHolder fills the image, name, price and stock state for product rows only. Unlike the
 * grid there is no discount display: a single-valued price range shows the sell price, otherwise
 * the min–max range is shown. A row tap passes its adapter position to the listener field.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import com.torvevo.retail.app.App;
import com.torvevo.retail.model.product.EsPriceRange;
import com.torvevo.retail.model.product.Product;
import com.bumptech.glide.RequestManager;
import ui.util.ViewStringHelper;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RequestManager requestManager;
    public List<Product> products;

    public ProductListAdapter(List<Product> products, RequestManager requestManager) {
        this.products = products;
        this.requestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == 1) {
            view = ViewStringHelper.inflate(viewGroup, R.layout.item_product_listing_list, viewGroup, false);
            return new ProductListViewHolder(view);
        } else {
            view = ViewStringHelper.inflate(viewGroup, R.layout.layout_load_more, viewGroup, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductListViewHolder) {
            ProductListViewHolder viewHolder = (ProductListViewHolder) holder;
            Product product = products.get(position);

            // As in the grid, only the first image is loaded; a product with no images loads none.
            // No placeholder request is attached.
            requestManager
                    .load(product.getAttribute().getImages().isEmpty() ? null : product.getAttribute().getImages().get(0).getUrl())
                    .into(viewHolder.imageView);
            viewHolder.nameView.setText(product.getAttribute().getEn().getName());

            EsPriceRange priceRange = product.getAttribute().getEsPriceRange();
            if (priceRange.getMinPrice() == priceRange.getMaxPrice()) {
                // When min equals max, the product's own sell price is shown rather than the range
                // minimum, with no threshold check on it.
                viewHolder.priceView.setText(App.appContext.getString(R.string.show_price_tk, product.getAttribute().getPrice().getSell()));
            } else {
                // A spread range passes both ends into show_price_range_tk, e.g. min 100 and max
                // 250.
                viewHolder.priceView.setText(App.appContext.getString(R.string.show_price_range_tk, priceRange.getMinPrice(), priceRange.getMaxPrice()));
            }

            int stockValue = product.getAttribute().getQuantity().getAmount();
            // Exactly zero stock shows the label; INVISIBLE rather than GONE keeps the row height
            // steady, and one branch or the other runs on each bind for recycled rows.
            if (stockValue == 0) {
                viewHolder.outOfStockView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.outOfStockView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return products == null ? 0 : products.size();
    }

    // null entries stand for the "load more" row
    @Override
    public int getItemViewType(int position) {
        return products.get(position) == null ? 2 : 1;
    }

    public class ProductListViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView, priceView, outOfStockView;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivProductImage);
            nameView = itemView.findViewById(R.id.tvProductName);
            priceView = itemView.findViewById(R.id.tvProductPrice);
            // The supplier view is looked up but kept only as a local, so list rows never fill it.
            TextView supplierView = itemView.findViewById(R.id.tvSupplierName);
            outOfStockView = itemView.findViewById(R.id.tvOutOfStock);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so listener must be set before rows are tapped.
                    listener.onPageChanged(getAdapterPosition());
                }
            });
        }
    }

    /**
     * The load-more row has no bound data; onBindViewHolder skips it.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public PageChangeListener listener;
}
