package app.retail.ui.transactions;

import android.content.DialogInterface;

/**
 * Cancelling the custom range dialog puts the spinner back on the range shown: the last preset,
 * or Custom once a custom range has been picked.
 */
public class ReportCancelListener implements DialogInterface.OnCancelListener
{
    public final TransactionChartFragment fragment;

    public ReportCancelListener( TransactionChartFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onCancel( DialogInterface dialog )
    {
        // rangeType is 5 only after onRangeSelected. false skips animating the jump back.
        fragment.rangeSpinner.setSelection( fragment.rangeType, false );
    }
}
