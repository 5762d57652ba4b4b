package app.retail.ui.transactions;

import android.view.View;
import android.widget.AdapterView;

import app.util.DateRanges;

import org.joda.time.LocalDate;

import java.util.HashMap;

public class DateRangeSelectListener implements AdapterView.OnItemSelectedListener
{
    public final TransactionChartFragment fragment;

    public DateRangeSelectListener( TransactionChartFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected( AdapterView<?> parent, View view, int rangeType, long id )
    {
        // Position 5 is not stored here; rangeType holds the preset position, or 5 once
        // onRangeSelected has shown a custom range, for ReportCancelListener to restore.
        if( rangeType != 5 ) fragment.rangeType = rangeType;

        HashMap<String, LocalDate> dates = null;

        // Positions 0 to 4 are preset ranges from DateRanges. Any position other than these and 5
        // leaves dates null and returns below.
        if( rangeType == 0 || rangeType == 1 || rangeType == 2 || rangeType == 3 || rangeType == 4 )
        {
            // Getting date range map for the selected option
            dates = DateRanges.getDateRange( rangeType );
        }
        else if( rangeType == 5 )
        {
            // User selected custom date range option
            fragment.chartPresenter.show( fragment.requireActivity().getSupportFragmentManager() );

            // The picker handles the custom range; nothing here refetches.
            return;
        }

        if( dates == null ) return;

        // Both keys must be in the DateRanges map, or formatting below throws.
        LocalDate startDate = dates.get( "start_date" );     // Start date
        LocalDate endDate = dates.get( "end_date" );         // End date

        // Getting selected date range string
        String selectedRange = fragment.displayDateFormat.format( startDate.toDate() ) + " - " +
                fragment.displayDateFormat.format( endDate.toDate() );

        // Binding to UI if user selected a different date range
        if( !fragment.selectedDateView.getText().toString().equals( selectedRange ) )
        {
            // Refetches only when the label text changes, so picking the same preset again keeps
            // the current data. The label reads "<start> - <end>".
            fragment.selectedDateView.setText( selectedRange );
            fragment.fetchTransactions( startDate, endDate );
        }
    }

    @Override
    public void onNothingSelected( AdapterView<?> parent ) {}
}
