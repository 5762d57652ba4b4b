package app.retail.ui.transactions;

import android.content.DialogInterface;

/**
 * Cancelling the custom range dialog puts the spinner back on the last preset range.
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
        // rangeType never holds the custom position 5. false skips animating the jump back.
        fragment.rangeSpinner.setSelection( fragment.rangeType, false );
    }
}
