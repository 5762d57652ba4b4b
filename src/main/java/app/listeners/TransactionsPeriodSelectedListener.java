package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.torvevo.retail.activity.TransactionsActivity;

import java.util.HashMap;

import app.util.DateRanges;

public class TransactionsPeriodSelectedListener implements AdapterView.OnItemSelectedListener {

    public final TransactionsActivity activity;

    public TransactionsPeriodSelectedListener(TransactionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The custom range entry at position 5 is never stored, so cancelling its dialog can
        // restore the last preset.
        if (position != 5)
            activity.selectedPeriod = position;

        HashMap<String, i.a.a.m> dateRanges = null;

        // Positions 0 to 4 all use DateRanges. Any other position leaves the map null, and nothing
        // loads.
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
                activity.customRangeDialog.show(activity.buildCustomRange());
                return;

            default:
                break;
        }

        if (dateRanges == null)
            return;

        // The map must hold the keys start_date and end_date. A missing key stores null.
        activity.startDate = dateRanges.get("start_date");
        activity.endDate = dateRanges.get("end_date");

        activity.loadTransactions(activity.startDate, activity.endDate);
        activity.refresh();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //empty
    }
}
