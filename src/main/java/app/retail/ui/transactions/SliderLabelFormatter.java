package app.retail.ui.transactions;

import java.util.Collection;

/**
 * Turns a chart value into a label from fragment.chartLabels.
 */
public class SliderLabelFormatter extends d.g.b.a.e.c_2
{
    public final TransactionChartFragment fragment;

    public SliderLabelFormatter( TransactionChartFragment fragment, Collection<String> labels )
    {
        super( labels );
        this.fragment = fragment;
    }

    @Override
    public String a( float value )
    {
        String label = "";
        try
        {
            // Reads fragment.chartLabels at call time, not the labels passed to the constructor.
            // The cast truncates, so 2.7 gives index 2.
            label = fragment.chartLabels.get( (int) value );
        }
        catch( Exception ignored )
        {
            // An index outside the labels gets an empty label
        }
        return label;
    }
}
