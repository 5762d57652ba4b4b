/*
 * Click handler that opens TransactionsActivity through the fragment's activity field, which must
 * be set before any click arrives.
 */
package app.retail.ui.transactions;

import android.view.View;

import com.torvevo.retail.activity.TransactionsActivity;

public class TransactionsClickListener implements View.OnClickListener
{
    public final TransactionChartFragment fragment;

    public TransactionsClickListener( TransactionChartFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View v )
    {
        fragment.activity.openActivity( TransactionsActivity.class );
    }
}
