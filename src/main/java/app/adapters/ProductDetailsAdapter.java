/*
 * Lists the products of an order with name, unit sell price, quantity and line total.
 * onBindViewHolder reads the quantity and sell price from the ProductsItem at the position, shows
 * both, and multiplies them for the total.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.order.ProductsItem;
import ui.util.ViewStringHelper;

import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter {
    public List<ProductsItem> products;

    public ProductDetailsAdapter(List<ProductsItem> products) {
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewStringHelper.inflate(viewGroup, R.layout.item_product_details, viewGroup, false);
        return new ProductDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductDetailsViewHolder viewHolder = (ProductDetailsViewHolder) holder;
        int quantity = products.get(position).getQuantity();
        double sellPrice = products.get(position).getAttribute().getPrice().getSell();

        viewHolder.productNameView.setText(products.get(position).getAttribute().getName());
        // Concatenation prints the double as Java's default text, e.g. 120.0, with no fixed number
        // of decimals.
        viewHolder.priceView.setText("" + sellPrice);
        // Concatenating the int also keeps setText from treating it as a resource id.
        viewHolder.quantityView.setText("" + quantity);
        // The line total is computed here, not read from the model: quantity 3 at 120.5 gives
        // 361.5.
        viewHolder.totalPriceView.setText("" + (quantity * sellPrice));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ProductDetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView productNameView, priceView, quantityView, totalPriceView;

        public ProductDetailsViewHolder(View itemView) {
            super(itemView);
            productNameView = itemView.findViewById(R.id.tvProductName);
            priceView = itemView.findViewById(R.id.tvPrice);
            quantityView = itemView.findViewById(R.id.tvQuantity);
            totalPriceView = itemView.findViewById(R.id.tvTotalPrice);
        }
    }
}
