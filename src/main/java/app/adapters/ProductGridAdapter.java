/*
 * Shows products as grid cards, with a null entry in the list turning into a load-more cell with a
 * progress bar. getItemViewType gives 0 for a product and 1 for null, and onCreateViewHolder
 * inflates the card or load-more layout. onBindViewHolder fills the card image, name, supplier,
 * price, discount and stock state. When the product's price range is a single value, its sell
 * price is shown with an optional strike-through regular price and discount percent; otherwise the
 * min–max range is shown. A tap on a card sends its adapter position to the listener field.
 */
package app.adapters;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import com.torvevo.retail.app.App;
import com.torvevo.retail.model.common.Price;
import com.torvevo.retail.model.product.EsPriceRange;
import com.torvevo.retail.model.product.Product;
import com.bumptech.glide.RequestManager;
import ui.util.ViewStringHelper;

import java.util.List;
import java.util.Locale;

public class ProductGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RequestManager requestManager;
    public List<Product> products;

    public ProductGridAdapter(List<Product> products, RequestManager requestManager) {
        this.products = products;
        this.requestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == 0) {
            view = ViewStringHelper.inflate(viewGroup, R.layout.item_product_listing_grid, viewGroup, false);
            return new ProductGridViewHolder(view);
        } else {
            view = ViewStringHelper.inflate(viewGroup, R.layout.layout_load_more, viewGroup, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductGridViewHolder) {
            ProductGridViewHolder viewHolder = (ProductGridViewHolder) holder;
            Product product = products.get(position);

            // Only the first image is shown; a product with no images shows the placeholder.
            requestManager
                    .load(product.getAttribute().getImages().isEmpty() ? null : product.getAttribute().getImages().get(0).getUrl())
                    .thumbnail(
                            requestManager.load(R.drawable.ic_placeholder)
                                    .centerCrop()
                    )
                    .into(viewHolder.imageView);
            viewHolder.nameView.setText(product.getAttribute().getEn().getName());
            viewHolder.supplierView.setText(product.getRelationships().getSupplier().getAttribute().getEn().getName());

            EsPriceRange priceRange = product.getAttribute().getEsPriceRange();
            // Equal min and max means a single price; any spread is shown as a range instead.
            if (priceRange.getMinPrice() == priceRange.getMaxPrice()) {
                // A sell price of 1 or less falls back to the range minimum, with no discount
                // shown.
                if (product.getAttribute().getPrice().getSell() > 1) {
                    Price price = product.getAttribute().getPrice();
                    double sellPrice = price.getSell();
                    double regularPrice = price.getRegular();
                    // Only a regular price above the sell price counts as a discount. Example:
                    // regular 500 with a discount amount of 100 gives 100 * (100 / 500) = 20,
                    // shown as "-20.00%".
                    if (regularPrice > sellPrice) {
                        viewHolder.previousPriceView.setText(App.appContext.getString(R.string.show_price_tk, regularPrice));
                        // OR-ing the flag keeps the view's other paint flags.
                        viewHolder.previousPriceView.setPaintFlags(viewHolder.previousPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The percentage uses the model's discount amount, not regular minus sell.
                        double discount = product.getAttribute().getPrice().getDiscountAmount();
                        double discountPercent = 100 * (discount / regularPrice);
                        viewHolder.discountView.setText(String.format(Locale.ENGLISH, "%s%.2f%s", "-", discountPercent, "%"));
                    } else {
                        // Blanked on every path without a discount because holders are recycled
                        // and may still show another product's values.
                        viewHolder.previousPriceView.setText("");
                        viewHolder.discountView.setText("");
                    }
                    viewHolder.priceView.setText(App.appContext.getString(R.string.show_price_tk, sellPrice));
                } else {
                    viewHolder.priceView.setText(App.appContext.getString(R.string.show_price_tk, priceRange.getMinPrice()));
                    viewHolder.previousPriceView.setText("");
                    viewHolder.discountView.setText("");
                }
            } else {
                viewHolder.priceView.setText(App.appContext.getString(R.string.show_price_range_tk, priceRange.getMinPrice(), priceRange.getMaxPrice()));
                viewHolder.previousPriceView.setText("");
                viewHolder.discountView.setText("");
            }

            // Only exactly zero counts as out of stock; INVISIBLE keeps the label's space so the
            // card layout does not shift.
            int stockValue = product.getAttribute().getQuantity().getAmount();
            if (stockValue == 0) {
                viewHolder.outOfStockView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.outOfStockView.setVisibility(View.INVISIBLE);
            }
        } else {
            ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
            // The progress bar is forced visible each time the load-more cell is bound.
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return products == null ? 0 : products.size();
    }

    // null entries stand for the "load more" row
    @Override
    public int getItemViewType(int position) {
        // Types here are 0 for products and 1 for load-more, matching onCreateViewHolder.
        return products.get(position) == null ? 1 : 0;
    }

    public class ProductGridViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView, priceView, supplierView, outOfStockView, previousPriceView, discountView;

        public ProductGridViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivProductImage);
            nameView = itemView.findViewById(R.id.tvProductName);
            priceView = itemView.findViewById(R.id.tvProductPrice);
            supplierView = itemView.findViewById(R.id.tvSupplierName);
            outOfStockView = itemView.findViewById(R.id.tvOutOfStock);
            previousPriceView = itemView.findViewById(R.id.tvPreviousPrice);
            discountView = itemView.findViewById(R.id.tvDiscount);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is called without a null check, so it must be set before cards can
                    // be tapped.
                    listener.onPageChanged(getAdapterPosition());
                }
            });
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Receives the adapter position of a tapped product card.
     */
    public PageChangeListener listener;
}
