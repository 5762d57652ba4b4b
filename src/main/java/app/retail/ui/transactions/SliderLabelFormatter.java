/*
 * Supplies x-axis labels for the transaction chart by reading fragment.chartLabels at the
 * truncated axis value, not the labels passed to the constructor.
 */
package app.retail.ui.transactions;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.Collection;

public class SliderLabelFormatter extends IndexAxisValueFormatter
{
    public final TransactionChartFragment fragment;

    public SliderLabelFormatter( TransactionChartFragment fragment, Collection<String> labels )
    {
        super( labels );
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue( float value )
    {
        String label = "";
        try
        {
            // The cast truncates, so 2.7 reads index 2; a negative or too-large index throws and
            // leaves the empty label.
            label = fragment.chartLabels.get( (int) value );
        }
        catch( Exception ignored )
        {
            // An index outside the labels gets an empty label
        }
        return label;
    }
}
