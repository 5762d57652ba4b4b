/*
 * Renders the shopping cart rows and routes their buttons back to the cart screen.
 * onBindViewHolder draws each ChildRelationship with its price, subtotal, stock state, busy state
 * and chosen options, and CartHolder wires the remove, increase, decrease and open-details taps.
 * Every tap handler and updateTotal cast cartListener to CartActionHandler and work through its
 * activity. They read that activity's cartItems at the same position as this adapter's items, so
 * the two lists must stay index-aligned and cartListener must be set before use. setItemSelected
 * toggles a row's spinner, and updateTotal recomputes the total and the checkout button state.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.Marker;
import app.listeners.CartActionHandler;
import app.listeners.CartRemoveClickListener;
import com.torvevo.retail.R;
import com.torvevo.retail.activity.CartActivity;
import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.model.cart.ChildRelationship;
import com.torvevo.retail.model.cart.SelectedCombination;
import ui.util.ViewStringHelper;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must hold a CartActionHandler, because every click handler and updateTotal cast it without
     * checking.
     */
    public Marker cartListener;
    public Context context;
    public com.bumptech.glide.RequestManager imageLoader;
    public List<ChildRelationship> items;

    public CartAdapter(Context context, List<ChildRelationship> items) {
        this.context = context;
        // One Glide request manager is created from the context and reused for every row image.
        this.imageLoader = com.bumptech.glide.Glide.with(context);
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CartHolder(ViewStringHelper.inflate(parent, R.layout.item_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CartHolder holder = (CartHolder) viewHolder;
        ChildRelationship item = items.get(position);
        // Loads the first image URL, or null when the product has no images, and shows the
        // placeholder drawable as a centre-cropped thumbnail while loading.
        imageLoader.load(item.getAttribute().getImages().isEmpty() ? null : item.getAttribute().getImages().get(0).getUrl())
                .thumbnail(imageLoader.load(R.drawable.ic_placeholder).centerCrop())
                .into(holder.productImage);
        holder.productName.setText(item.getAttribute().getEn().getName());
        holder.productPrice.setText(context.getString(R.string.show_price_tk, item.getProductPrice()));
        holder.quantityView.setText(String.valueOf(item.getQuantity()));
        // The subtotal is unit price times quantity; for example, 250.0 × 3 gives 750.0, formatted
        // through show_price_tk.
        holder.subTotalView.setText(context.getString(R.string.show_price_tk, item.getProductPrice() * item.getQuantity()));
        // Check for stock available
        if (item.getQuantity() > item.getAttribute().getQuantity().getAmount()) {
            holder.outOfStockView.setVisibility(View.VISIBLE);
            holder.parentLayout.setAlpha(0.5f);
        } else {
            holder.outOfStockView.setVisibility(View.GONE);
            holder.parentLayout.setAlpha(1.0f);
        }
        // While a quantity change is in flight, the spinner replaces the count. setItemSelected
        // sets this flag.
        if (item.isUpdating()) {
            holder.quantityProgressBar.setVisibility(View.VISIBLE);
            holder.quantityView.setVisibility(View.GONE);
        } else {
            holder.quantityProgressBar.setVisibility(View.GONE);
            holder.quantityView.setVisibility(View.VISIBLE);
        }
        // Get selected combination
        Object object = item.getAttribute().getSelectedCombination();
        // A String value means no option set was chosen, so the options line is hidden.
        if (object instanceof String) {
            holder.combinationView.setVisibility(View.GONE);
        } else {
            try {
                com.google.gson.Gson parser = new com.google.gson.Gson();
                // The untyped value is written back to JSON and read again through
                // CombinationListType, which turns whatever structure Gson produced into typed
                // SelectedCombination objects.
                List<SelectedCombination> combinations = parser.fromJson(parser.toJson(object), new CombinationListType().getType());
                StringBuilder builder = new StringBuilder();
                for (SelectedCombination combination : combinations) {
                    builder.append(combination.getAttrDisplayName()).append(": ").append(combination.getValueName()).append("\n");
                }
                // Drops the trailing newline, so Color/Red and Size/M become the two lines "Color:
                // Red" and "Size: M". An empty list makes this call throw, and the catch then
                // hides the view.
                builder.deleteCharAt(builder.length() - 1);
                holder.combinationView.setText(builder.toString());
                holder.combinationView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                holder.combinationView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets or clears the row's updating flag and rebinds only that row, so its spinner and
     * quantity swap visibility.
     */
    public void setItemSelected(int position, boolean show) {
        items.get(position).setUpdating(show);
        notifyItemRangeChanged(position, 1);
    }

    /**
     * Sums price × quantity over in-stock rows only. For example, 100.0 × 2 with 5 available plus
     * 40.0 × 3 with 1 available gives 200.0. The total goes to the activity's total view, and a
     * total of zero disables checkout at half alpha.
     */
    public void updateTotal() {
        double total = 0.0;
        for (ChildRelationship relationship : items) {
            if (relationship.getQuantity() <= relationship.getAttribute().getQuantity().getAmount()) {
                total += (relationship.getProductPrice() * relationship.getQuantity());
            }
        }
        ((CartActionHandler)cartListener).activity.totalPriceView.setText(((CartActionHandler)cartListener).activity.getString(R.string.show_price_tk, total));
        if (total > 0.0) {
            ((CartActionHandler)cartListener).activity.checkoutButton.setEnabled(true);
            ((CartActionHandler)cartListener).activity.checkoutButton.setAlpha(1.0f);
        } else {
            ((CartActionHandler)cartListener).activity.checkoutButton.setEnabled(false);
            ((CartActionHandler)cartListener).activity.checkoutButton.setAlpha(0.5f);
        }
    }

    class CartHolder extends RecyclerView.ViewHolder {

        private ImageView productImage;
        private TextView productName;
        private TextView productPrice;
        private TextView combinationView;
        private TextView quantityView;
        private TextView subTotalView;
        private ImageButton removeButton;
        private Button increaseButton;
        private Button decreaseButton;
        private ProgressBar quantityProgressBar;
        private TextView outOfStockView;
        private LinearLayout parentLayout;

        CartHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.ivProductImage);
            productName = itemView.findViewById(R.id.tvProductName);
            productPrice = itemView.findViewById(R.id.tvProductPrice);
            combinationView = itemView.findViewById(R.id.tvSelectedCombination);
            quantityView = itemView.findViewById(R.id.tvQuantity);
            subTotalView = itemView.findViewById(R.id.tvSubTotal);
            removeButton = itemView.findViewById(R.id.ibRemoveFromCart);
            increaseButton = itemView.findViewById(R.id.btnIncrease);
            decreaseButton = itemView.findViewById(R.id.btnDecrease);
            quantityProgressBar = itemView.findViewById(R.id.quantityProgressBar);
            outOfStockView = itemView.findViewById(R.id.tvOutOfStock);
            parentLayout = itemView.findViewById(R.id.lytParent);
            // setters
            removeButton.setOnClickListener(view -> {
                // The position captured at tap time and the handler are passed to a
                // CartRemoveClickListener, which is handed to the confirmation dialog.
                int position = getAdapterPosition();
                CartActionHandler handler = (CartActionHandler) cartListener;
                CartActivity activity = handler.activity;
                activity.showDialog(activity.getString(R.string.confirm_remove_from_cart), true,
                        handler.activity.getString(R.string.remove_from_cart), handler.activity.getString(R.string.cancel), false,
                        new CartRemoveClickListener(handler, position), null, null);
            });
            increaseButton.setOnClickListener(view -> {
                int position = getAdapterPosition();
                CartActionHandler handler = (CartActionHandler) cartListener;
                int maxQuantity = handler.activity.cartItems.get(position).getAttribute().getQuantity().getMaximum();
                int available = handler.activity.cartItems.get(position).getAttribute().getQuantity().getAmount();
                int quantity = handler.activity.cartItems.get(position).getQuantity();
                CartActivity activity;
                int messageId;
                // Stock is checked before the per-order limit. With 5 in stock and quantity 5, the
                // no-more-in-stock message shows. With 10 in stock, a limit of 3 and quantity 3,
                // the max-quantity message shows. Otherwise the activity adds one.
                if (quantity < available) {
                    // A max quantity of 0 means there is no limit per order
                    if (maxQuantity == 0 || quantity < maxQuantity) {
                        handler.activity.changeQuantity(position, 1);
                        return;
                    }
                    activity = handler.activity;
                    messageId = R.string.max_quantity_reached;
                } else {
                    activity = handler.activity;
                    messageId = R.string.no_more_in_stock;
                }
                activity.showMessage(activity.getString(messageId), false);
            });
            decreaseButton.setOnClickListener(view -> {
                int position = getAdapterPosition();
                CartActionHandler handler = (CartActionHandler) cartListener;
                // Decrease stops at 1, so this button never takes the quantity to zero; removing a
                // row goes through the remove button.
                if (handler.activity.cartItems.get(position).getQuantity() > 1) {
                    handler.activity.changeQuantity(position, -1);
                }
            });
            productImage.setOnClickListener(view -> {
                int position = getAdapterPosition();
                CartActionHandler handler = (CartActionHandler) cartListener;
                // Opening product details needs a connection. When connected, the product's slug
                // is passed as the product_slug extra; otherwise an offline message shows.
                if (handler.activity.networkChecker.isNetworkConnected()) {
                    CartActivity activity = handler.activity;
                    activity.startActivity(new Intent(CartActivity.getContext(activity), ProductDetailsActivity.class)
                            .putExtra("product_slug", handler.activity.cartItems.get(position).getAttribute().getSlug()));
                } else {
                    handler.activity.showMessage("No internet connection available.", false);
                }
            });
            // Taps on the name, price and options reuse the image's click handler, so all of them
            // open the same details screen.
            productName.setOnClickListener(view -> productImage.performClick());
            productPrice.setOnClickListener(view -> productImage.performClick());
            combinationView.setOnClickListener(view -> productImage.performClick());
        }
    }
}
