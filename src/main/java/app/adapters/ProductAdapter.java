/*
 * Shows products as fixed-width cards in a horizontal list, where a null entry in the list stands
 * for a load-more cell. getItemViewType maps null to type 1 and real products to type 0.
 * onCreateViewHolder inflates the matching layout and sizes it with setItemWidth, and
 * onBindViewHolder fills product cards only. Binding chooses between a price range, a single
 * price, or a struck-through regular price with a discount badge, and flags zero stock. Card taps
 * go to an optional listener by adapter position.
 */
package app.adapters;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import com.torvevo.retail.app.App;
import com.torvevo.retail.model.product.EsPriceRange;
import com.torvevo.retail.model.product.Product;
import ui.util.ViewStringHelper;

import java.util.List;
import java.util.Locale;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May contain null entries; each null is rendered as a load-more cell rather than a product.
     */
    public List<Product> products;
    public PageChangeListener listener;
    public com.bumptech.glide.RequestManager imageLoader;

    @Override
    public int getItemViewType(int position) {
        return products.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = ViewStringHelper.inflate(parent, R.layout.item_common, parent, false);
            setItemWidth(view, parent);
            return new ProductHolder(view);
        } else {
            View view = ViewStringHelper.inflate(parent, R.layout.layout_load_more_horizontal, parent, false);
            setItemWidth(view, parent);
            return new LoadMoreHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Load-more holders have nothing to bind, so only product holders are filled.
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder)holder;
            Product product = products.get(position);
            imageLoader
                    .load(product.getAttribute().getImages().isEmpty() ? null : product.getAttribute().getImages().get(0).getUrl())
                    .thumbnail(imageLoader.load(R.drawable.ic_placeholder).centerCrop())
                    .into(productHolder.productImage);
            productHolder.productNameView.setText(product.getAttribute().getEn().getName());
            productHolder.supplierNameView.setText(product.getRelationships().getSupplier().getAttribute().getEn().getName());
            EsPriceRange priceRange = product.getAttribute().getEsPriceRange();
            // Equal min and max prices mean a single price. Otherwise the range is shown through
            // show_price_range_tk and the discount fields are cleared.
            if (priceRange.getMinPrice() == priceRange.getMaxPrice()) {
                // A sell price of 1.0 or less is not shown; the range's minimum price is shown
                // instead.
                if (product.getAttribute().getPrice().getSell() > 1.0) {
                    double sellingAmount = product.getAttribute().getPrice().getSell();
                    double regularAmount = product.getAttribute().getPrice().getRegular();
                    // A discount shows only when the regular price exceeds the sell price. For
                    // example, regular 200.0 with a discount amount of 50.0 gives 25.00, so the
                    // badge reads -25.00% and 200.0 is struck through.
                    if (regularAmount > sellingAmount) {
                        productHolder.previousPriceView.setText(App.appContext.getString(R.string.show_price_tk, regularAmount));
                        productHolder.previousPriceView.setPaintFlags(productHolder.previousPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        double discountAmount = product.getAttribute().getPrice().getDiscountAmount();
                        double discountPercentage = (discountAmount / regularAmount) * 100.0;
                        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device
                        // locale is.
                        productHolder.discountView.setText(String.format(Locale.ENGLISH, "%s%.2f%s", "-", discountPercentage, "%"));
                    } else {
                        // Each branch sets or clears the previous-price and discount text, because
                        // holders are reused and would otherwise keep another product's values.
                        productHolder.previousPriceView.setText("");
                        productHolder.discountView.setText("");
                        // With no markdown, the regular price is the one shown.
                        sellingAmount = regularAmount;
                    }
                    productHolder.priceView.setText(App.appContext.getString(R.string.show_price_tk, sellingAmount));
                } else {
                    productHolder.priceView.setText(App.appContext.getString(R.string.show_price_tk, priceRange.getMinPrice()));
                    productHolder.previousPriceView.setText("");
                    productHolder.discountView.setText("");
                }
            } else {
                productHolder.priceView.setText(App.appContext.getString(R.string.show_price_range_tk, priceRange.getMinPrice(), priceRange.getMaxPrice()));
                productHolder.previousPriceView.setText("");
                productHolder.discountView.setText("");
            }

            // Check for stock availability
            int stock = product.getAttribute().getQuantity().getAmount();
            // The label shows only when stock is exactly zero. INVISIBLE, unlike GONE, keeps the
            // label's space in the layout.
            if (stock == 0) {
                productHolder.outOfStockView.setVisibility(View.VISIBLE);
            } else {
                productHolder.outOfStockView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Sizes a card to the parent width divided by 3.5 on tablets or 2.5 on phones, minus the
     * horizontal margins. For example, 1000 px / 2.5 − 16 = 384 px. The inflated view must carry
     * MarginLayoutParams for the cast to succeed.
     */
    public final void setItemWidth(View itemView, ViewGroup parent) {
        float divisionRatio;
        if (App.appContext.getResources().getBoolean(R.bool.isTablet)) {
            divisionRatio = 3.5f;
        } else {
            divisionRatio = 2.5f;
        }
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        p.width = (int) ((parent.getWidth() / divisionRatio) - p.leftMargin - p.rightMargin);
        itemView.setLayoutParams(p);
    }

    public ProductAdapter(List<Product> products, com.bumptech.glide.RequestManager imageLoader) {
        this.products = products;
        this.imageLoader = imageLoader;
    }

    /**
     * Empty holder for the load-more cell, whose layout needs no binding.
     */
    class LoadMoreHolder extends RecyclerView.ViewHolder {

        LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        private ImageView productImage;
        private TextView productNameView;
        private TextView priceView;
        private TextView supplierNameView;
        private TextView outOfStockView;
        private TextView previousPriceView;
        private TextView discountView;

        ProductHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.ivProductImage);
            productNameView = itemView.findViewById(R.id.tvProductName);
            priceView = itemView.findViewById(R.id.tvProductPrice);
            supplierNameView = itemView.findViewById(R.id.tvSupplierName);
            outOfStockView = itemView.findViewById(R.id.tvOutOfStock);
            previousPriceView = itemView.findViewById(R.id.tvPreviousPrice);
            discountView = itemView.findViewById(R.id.tvDiscount);
            // Taps are ignored while listener is null.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPageChanged(getAdapterPosition());
                }
            });
        }
    }
}
