/*
 * Hosts a RecyclerView of transaction summaries. onViewCreated creates the adapter over the
 * summaries list and looks up the list, message and progress views. TransactionSummaryCallback
 * then reads these public fields to append results and switch visibility, so they must be set
 * before any response is handled.
 */
package app.retail.ui.transactions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.trnSummary.TrnSummary;

import app.adapters.TransactionSummaryAdapter;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to display the transaction summary list.
 */
public class TransactionSummaryFragment extends BaseNetworkFragment {

    public TextView emptyMessageView;
    public TransactionSummaryAdapter summaryAdapter;
    /**
     * This is shared with the adapter and with TransactionSummaryCallback, which appends to it
     * before notifying the adapter.
     */
    public List<TrnSummary> summaries = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Context context;
    /**
     * Both dates are initialised to today's date.
     */
    public LocalDate startDate = LocalDate.now(), endDate = LocalDate.now();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.context = requireContext();
        // The adapter is built over the same list object the callback appends to.
        summaryAdapter = new TransactionSummaryAdapter(summaries);
        emptyMessageView = view.findViewById(R.id.tvMessage);
        recyclerView = view.findViewById(R.id.rvTransactionSummary);
        progressBar = view.findViewById(R.id.progressBar);

        // The RecyclerView keeps a fixed size, so content changes do not trigger relayout of the
        // view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(summaryAdapter);
    }
}
