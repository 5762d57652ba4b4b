/*
 * A Runnable that, when run, gives the fragment's range spinner its rangeAdapter; both must be set
 * by then.
 */
package app.retail.ui.transactions;

public class SpinnerAdapterSetter implements Runnable
{
    public final TransactionChartFragment fragment;

    public SpinnerAdapterSetter( TransactionChartFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.rangeSpinner.setAdapter( fragment.rangeAdapter );
    }
}
