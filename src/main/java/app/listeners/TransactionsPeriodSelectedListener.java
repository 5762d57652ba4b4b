/*
 * Applies the period spinner on the transactions screen. Positions 0 to 4 are preset periods: the
 * position is stored in selectedRange, DateRanges supplies the start and end dates, and the screen
 * shows them and refreshes. Position 5 opens the date range picker and returns without storing
 * itself, so a cancelled picker can restore the last preset.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.torvevo.retail.activity.TransactionsActivity;

import java.util.HashMap;

import app.util.DateRanges;

import org.joda.time.LocalDate;

public class TransactionsPeriodSelectedListener implements AdapterView.OnItemSelectedListener {

    public final TransactionsActivity activity;

    public TransactionsPeriodSelectedListener(TransactionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 5 is skipped here, so selectedRange keeps the last preset the spinner can
        // return to.
        if (position != 5)
            activity.selectedRange = position;

        HashMap<String, LocalDate> dateRanges = null;

        switch (position) {
            case 0:
                dateRanges = DateRanges.getDateRange(position);
                break;

            case 1:
                dateRanges = DateRanges.getDateRange(position);
                break;

            case 2:
                dateRanges = DateRanges.getDateRange(position);
                break;

            case 3:
                dateRanges = DateRanges.getDateRange(position);
                break;

            case 4:
                dateRanges = DateRanges.getDateRange(position);
                break;

            case 5:
                activity.dateRangePicker.show(activity.getSupportFragmentManager());
                return;

            default:
                break;
        }

        // Reached for any position outside 0 to 5, or when DateRanges returns null. The dates and
        // the view then stay as they were.
        if (dateRanges == null)
            return;

        activity.startDate = dateRanges.get("start_date");
        activity.endDate = dateRanges.get("end_date");

        activity.showDateRange(activity.startDate, activity.endDate);
        activity.refreshFragment();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //empty
    }
}
