package app.listeners;

import android.content.DialogInterface;

import com.torvevo.retail.activity.TransactionsActivity;

public class TransactionsCancelListener implements DialogInterface.OnCancelListener {

    public final TransactionsActivity activity;

    public TransactionsCancelListener(TransactionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Puts the spinner back on the last preset period, because the custom range entry is never
        // stored in selectedRange.
        activity.rangeSpinner.setSelection(activity.selectedRange, false);
    }
}
