/*
 * Hosts a RecyclerView of transaction history rows. onViewCreated builds the adapter over the
 * transactions list and wires the list, message and progress views. TransactionHistoryCallback
 * later reads these public fields, appends rows and toggles the views, so they must be set before
 * a response arrives.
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
import com.torvevo.retail.model.trnhistory.TrnHistory;

import app.adapters.TransactionHistoryAdapter;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to display transaction history with a list view.
 */
public class TransactionHistoryFragment extends BaseNetworkFragment {

    public TextView emptyMessageView;
    public TransactionHistoryAdapter transactionAdapter;
    /**
     * The adapter and TransactionHistoryCallback both work on this list; the callback adds rows
     * and then notifies the adapter.
     */
    public List<TrnHistory> transactions = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Context context;
    /**
     * Both dates default to today when the fragment is created.
     */
    public LocalDate startDate = LocalDate.now();
    public LocalDate endDate = LocalDate.now();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.context = requireContext();
        // The adapter is given the same list object the callback fills, so notifyDataSetChanged
        // shows appended rows.
        transactionAdapter = new TransactionHistoryAdapter(transactions);
        emptyMessageView = view.findViewById(R.id.tvMessage);
        recyclerView = view.findViewById(R.id.rvTransactionHistory);
        progressBar = view.findViewById(R.id.progressBar);

        // Fixed size lets the RecyclerView skip relayout of itself when only its contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(transactionAdapter);
    }
}
