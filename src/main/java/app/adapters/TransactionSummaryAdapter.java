/*
 * Shows one row per transaction summary: total order count, total amount, upfront and customer
 * commission totals, and a status label styled by status id through AppUtils.statusBackground.
 * Rows are display-only, with no click handling attached. Every value is read through
 * getAttribute() and getStatus() without checks, so each summary has to carry both.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.trnSummary.TrnSummary;

import java.util.List;
import java.util.Locale;

import c.w.AppUtils;
import ui.util.ViewStringHelper;

public class TransactionSummaryAdapter extends RecyclerView.Adapter<TransactionSummaryAdapter.TransactionSummaryHolder> {

    public List<TrnSummary> summaries;

    public TransactionSummaryAdapter(List<TrnSummary> summaries) {
        this.summaries = summaries;
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    @NonNull
    @Override
    public TransactionSummaryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewStringHelper.inflate(parent, R.layout.item_transaction_summary,parent,false);
        return new TransactionSummaryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionSummaryHolder holder, int pos) {

        TrnSummary summary = summaries.get(pos);

        // Formatting with Locale.ENGLISH keeps Western digits whatever the device locale; 42
        // prints as "42".
        holder.totalOrders.setText(String.format(Locale.ENGLISH, "%d", summary.getAttribute().getTotalOrder()));
        // Amounts get two decimals and a "TK." prefix with no grouping separator, so 1500 becomes
        // "TK. 1500.00".
        holder.totalAmount.setText(String.format(Locale.ENGLISH, "TK. %.2f", summary.getAttribute().getTotalAmount()));
        holder.upfrontCommission.setText(String.format(Locale.ENGLISH, "TK. %.2f", summary.getAttribute().getTotalUpfrontCommission()));
        // The totalCommission view shows the customer commission total as delivered, not a sum of
        // the upfront and customer figures.
        holder.totalCommission.setText(String.format(Locale.ENGLISH, "TK. %.2f", summary.getAttribute().getTotalCustomerCommission()));

        holder.status.setText(summary.getAttribute().getStatus().getTitle());

        holder.status.setBackgroundResource(AppUtils.statusBackground(summary.getAttribute().getStatus().getId()));
    }

    // VIEW HOLDER
    public class TransactionSummaryHolder extends RecyclerView.ViewHolder {

        private TextView status;
        public TextView totalOrders, totalAmount, upfrontCommission, totalCommission;

        public TransactionSummaryHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.tvStatus);
            totalOrders = itemView.findViewById(R.id.tvTotalOrder);
            totalAmount = itemView.findViewById(R.id.tvTotalAmount);
            upfrontCommission = itemView.findViewById(R.id.tvUpfrontCommission);
            totalCommission = itemView.findViewById(R.id.tvTotalCommission);
        }
    }

}
