/*
 * Handles the transaction summary response for TransactionSummaryFragment. It hides the progress
 * bar, then appends returned summaries to the fragment's list and refreshes the adapter. Otherwise
 * it shows the empty message, with parsed error text on an unsuccessful response.
 */
package app.retail.ui.transactions;

import android.view.View;

import com.torvevo.retail.model.trnSummary.TrnSummaryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionSummaryCallback implements Callback<TrnSummaryResponse> {

    private final TransactionSummaryFragment owner;

    public TransactionSummaryCallback(TransactionSummaryFragment transactionSummaryFragment) {
        this.owner = transactionSummaryFragment;
    }

    @Override
    public void onResponse(Call<TrnSummaryResponse> call, Response<TrnSummaryResponse> response) {
        owner.progressBar.setVisibility(View.GONE);
        owner.hideNoInternetLayout();
        if (response.isSuccessful()) {
            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                owner.emptyMessageView.setVisibility(View.GONE);
                // Summaries are appended, so repeated loads pile up unless the owner clears the
                // list first.
                owner.summaries.addAll(response.body().getData());
                owner.summaryAdapter.notifyDataSetChanged();
                return;
            }
        } else {
            owner.emptyMessageView.setText(owner.parseErrorMessage(response.errorBody()));
        }
        // This is reached for error responses and for successful ones with null or empty data; in
        // the empty case the message keeps its previous text.
        owner.emptyMessageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<TrnSummaryResponse> call, Throwable t) {
        // A failed call hides both the empty message and the progress bar, then reports the error
        // through the fragment.
        owner.emptyMessageView.setVisibility(View.GONE);
        owner.progressBar.setVisibility(View.GONE);
        owner.showErrorMessage(t.getLocalizedMessage());
    }
}
