/*
 * Shows one row per transaction with its order id, price, upfront commission and a status label.
 * The label's background is chosen from the status id through AppUtils.statusBackground. Money
 * values print as "TK." amounts with two decimals. Clicking a row stores its position in
 * selectedPosition and asks the adapter to rebind both the newly and the previously selected rows.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.trnhistory.TrnHistory;

import java.util.List;
import java.util.Locale;

import c.w.AppUtils;
import ui.util.ViewStringHelper;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionHistoryHolder> {

    public List<TrnHistory> histories;

    /**
     * -1 stands for no selection; the click handler uses it to skip notifying a previous row.
     */
    public int selectedPosition = -1;

    public TransactionHistoryAdapter(List<TrnHistory> histories) {
        this.histories = histories;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @NonNull
    @Override
    public TransactionHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewStringHelper.inflate(parent, R.layout.item_transaction_history,parent,false);
        return new TransactionHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryHolder holder, int pos) {

        TrnHistory trnHistory = histories.get(pos);

        holder.orderId.setText(trnHistory.getAttribute().getOrderId());
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, so a
        // price of 1234.5 prints as "TK. 1234.50".
        holder.price.setText(String.format(Locale.ENGLISH, "TK. %.2f", trnHistory.getAttribute().getPrice()));
        holder.commission.setText(String.format(Locale.ENGLISH, "TK. %.2f", trnHistory.getAttribute().getUpfrontCommission()));
        holder.deliveryStatus.setText(trnHistory.getAttribute().getStatus().getTitle());

        // The drawable is picked from the status id, not from the title text shown in the label.
        holder.deliveryStatus.setBackgroundResource(AppUtils.statusBackground(trnHistory.getAttribute().getStatus().getId()));

    }

    // VIEW HOLDER
    public class TransactionHistoryHolder extends RecyclerView.ViewHolder {

        private TextView deliveryStatus;
        public TextView price, commission, orderId;

        public TransactionHistoryHolder(@NonNull View itemView) {
            super(itemView);
            deliveryStatus = itemView.findViewById(R.id.tvDeliveryStatus);
            price = itemView.findViewById(R.id.tvPrice);
            commission = itemView.findViewById(R.id.tvCommission);
            orderId = itemView.findViewById(R.id.tvOrderId);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TransactionHistoryAdapter adapter = getOuter();
                    // The old position is saved before it is overwritten so both rows can be
                    // redrawn; clicking the row that is already selected notifies that same
                    // position twice.
                    int prevSelectedPosition = adapter.selectedPosition;
                    adapter.selectedPosition = getAdapterPosition();
                    adapter.notifyItemChanged(adapter.selectedPosition);

                    // Skipped on the first click, when nothing was selected before.
                    if (prevSelectedPosition!=-1)
                        adapter.notifyItemChanged(prevSelectedPosition);
                }
            });
        }

        final TransactionHistoryAdapter getOuter() {
            return TransactionHistoryAdapter.this;
        }
    }

}
