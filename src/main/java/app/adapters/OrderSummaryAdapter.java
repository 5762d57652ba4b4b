/*
 * Shows one row per ordered product with its name, quantity and sell price. onBindViewHolder reads
 * the OrderSummary at the row's position and writes the three values into text views that
 * OrderSummaryViewHolder finds once. The price text is built from the R.string.show_price format
 * resource through the application context held in App.appContext.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.app.App;
import com.torvevo.retail.model.OrderSummary;
import ui.util.ViewStringHelper;

import java.util.ArrayList;

public class OrderSummaryAdapter extends RecyclerView.Adapter {
    public ArrayList<OrderSummary> summaries;

    public OrderSummaryAdapter(ArrayList<OrderSummary> summaries) {
        this.summaries = summaries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View view = ViewStringHelper.inflate(viewGroup, R.layout.item_order_summary, viewGroup, false);
        return new OrderSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderSummaryViewHolder viewHolder = (OrderSummaryViewHolder) holder;
        OrderSummary summary = summaries.get(position);
        viewHolder.nameView.setText(summary.getProductName());
        // String.valueOf avoids setText(int), which would treat the quantity as a string resource
        // id.
        viewHolder.quantityView.setText(String.valueOf(summary.getProductQuantity()));
        // Formatting goes through the app-wide context, so no view context is needed; the resource
        // string decides how the number is formatted.
        viewHolder.priceView.setText(App.appContext.getString(R.string.show_price, summary.getProductSellPrice()));
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    public class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, quantityView, priceView;

        public OrderSummaryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvProductName);
            quantityView = itemView.findViewById(R.id.tvProductQuantity);
            priceView = itemView.findViewById(R.id.tvProductPrice);
        }
    }
}
