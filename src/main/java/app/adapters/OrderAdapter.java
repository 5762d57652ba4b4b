/*
 * Lists orders in a RecyclerView, where a null entry in the list becomes a load-more row instead
 * of an order. getItemViewType maps each entry to type 1 (order) or 2 (load more), and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills only order rows, writing
 * the id, amount, status and creation date. Status text and background both come from the order's
 * status, with the background chosen through LoginRequestFactory. Each order row has details and
 * tracking buttons that pass the row position to detailsListener and trackingListener.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import common.util.LoginRequestFactory;
import ui.util.ViewStringHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<com.torvevo.retail.model.order.Order> orders;
    /**
     * Parses timestamps with a weekday name, day, month name, year, time and zone offset;
     * Locale.ENGLISH keeps the day and month names parseable on devices set to other languages.
     */
    public DateFormat inputDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
    /**
     * The output keeps only the day, short month name and year, dropping the weekday, time and
     * zone.
     */
    public DateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    public OrderAdapter(List<com.torvevo.retail.model.order.Order> orders) {
        this.orders = orders;
    }

    // null entries stand for the "load more" row
    @Override
    public int getItemViewType(int position) {
        com.torvevo.retail.model.order.Order order = orders.get(position);
        return order == null ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Type 2, the null entry, gets the load-more layout.
        if (viewType == 1) {
            view = ViewStringHelper.inflate(viewGroup, R.layout.item_order, viewGroup, false);
            return new OrderViewHolder(view);
        } else {
            view = ViewStringHelper.inflate(viewGroup, R.layout.layout_load_more, viewGroup, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Load-more rows have nothing to bind, so only order rows are filled.
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder viewHolder = (OrderViewHolder) holder;
            com.torvevo.retail.model.order.Order order = orders.get(position);
            viewHolder.orderIdView.setText(order.getId());
            // The amount is fixed to two decimals with an English locale so the decimal separator
            // stays a dot, e.g. 1250.5 shows as "TK. 1250.50".
            viewHolder.amountView.setText(String.format(Locale.ENGLISH, "TK. %.2f", order.getAttribute().getAmount()));
            viewHolder.statusView.setText(order.getAttribute().getStatus().getTitle());
            // The status id selects a background resource, so each status can get its own
            // background drawable.
            viewHolder.statusView.setBackgroundResource(LoginRequestFactory.getStatusBackground(order.getAttribute().getStatus().getId()));

            // Starts as the raw timestamp so that, if parsing fails, the unformatted server string
            // is still shown.
            String orderDate = order.getAttribute().getCreatedAt();
            try {
                // The timestamp is read from the order again rather than from orderDate; both hold
                // the same string at this point.
                Date date = inputDateFormat.parse(order.getAttribute().getCreatedAt());
                orderDate = displayDateFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            viewHolder.orderDateView.setText(orderDate);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView orderIdView, orderDateView, amountView, statusView;
        public Button detailsButton, trackingButton;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderIdView = itemView.findViewById(R.id.tvOrderId);
            orderDateView = itemView.findViewById(R.id.tvOrderDate);
            amountView = itemView.findViewById(R.id.tvAmount);
            statusView = itemView.findViewById(R.id.tvStatus);
            detailsButton = itemView.findViewById(R.id.btnDetails);
            trackingButton = itemView.findViewById(R.id.btnTracking);

            detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time and skipped when null; the tracking listener below has no
                    // such check, so it must be set before that button is tapped.
                    PageChangeListener listener = detailsListener;
                    if (listener != null) {
                        listener.onPageChanged(getAdapterPosition());
                    }
                }
            });

            trackingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackingListener.onPageChanged(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Holds the load-more layout as it is; onBindViewHolder does nothing for it.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public PageChangeListener detailsListener;
    public PageChangeListener trackingListener;
}
