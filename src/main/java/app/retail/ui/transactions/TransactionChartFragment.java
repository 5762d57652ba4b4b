/*
 * Shows transactions as a bar chart for a date range picked through a ChartDataPresenter. When the
 * presenter reports a range, onRangeSelected formats both ends for display. If the displayed text
 * has changed, it requests that period's history over Retrofit. A successful response with data is
 * handed to a TransactionReportTask, which receives this fragment through a ChartReportCallback.
 * An error response resets the commission text and clears the chart. The task is cancelled in
 * onDestroy.
 */
package app.retail.ui.transactions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.torvevo.retail.R;
import com.torvevo.retail.custom.DoubleSelectionSpinner;
import com.torvevo.retail.model.trnhistory.TrnHistory;
import com.torvevo.retail.model.trnhistory.TrnHistoryResponse;

import app.callbacks.ReportCallback;
import app.checkout.CheckoutHelper;
import app.network.signing.ApiClient;
import app.picker.calendar.CalendarDay;
import app.picker.calendar.civil.CivilCalendar;
import app.picker.dialog.ChartDataPresenter;
import app.picker.model.SelectionState;
import app.tasks.TransactionReportTask;
import app.util.DateRanges;
import org.joda.time.LocalDate;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment to display the transaction chart with date range selection.
 */
public class TransactionChartFragment extends BaseNetworkFragment implements ChartDataPresenter.ChartListener {

    public BarChart chart;
    public TextView commissionView;
    public DoubleSelectionSpinner rangeSpinner;
    public Button transactionsButton;
    public TextView selectedDateView;
    public ArrayAdapter<String> rangeAdapter;
    public ChartDataPresenter chartPresenter;
    public TransactionReportTask loadTask;

    public boolean hasData;
    /**
     * Set to 5 whenever a custom range arrives through onRangeSelected.
     */
    public int rangeType;
    public DateFormat displayDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
    /**
     * Parses the presenter's short date strings, so those strings must be in year/month/day form
     * with slashes.
     */
    public DateFormat apiDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    public Context context;
    /**
     * The x-axis formatter is constructed with this list.
     */
    public ArrayList<String> chartLabels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.context = requireContext();

        rangeAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_1, DateRanges.periodLabels);
        CivilCalendar currentDate = new CivilCalendar();
        // The presenter starts from the current date with selection state RANGE_START, so the
        // first pick starts a range.
        chartPresenter = ChartDataPresenter.create(currentDate, null, null, SelectionState.RANGE_START, null, null, null, "fonts/Roboto-Regular.ttf");
        chart = view.findViewById(R.id.barChart);
        selectedDateView = view.findViewById(R.id.tvSelectedDate);
        commissionView = view.findViewById(R.id.tvTotalCommission);
        rangeSpinner = view.findViewById(R.id.spinnerRange);
        transactionsButton = view.findViewById(R.id.btnTransactions);

        // Hiding the description and both y-axes leaves only the bars and the bottom x-axis
        // labels.
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        // A granularity of 1 keeps the axis labels on whole-number positions, so each label can
        // map to one entry of chartLabels.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Labels are tilted 50 degrees so that longer labels fit under narrow bars.
        xAxis.setLabelRotationAngle(-50);
        xAxis.setValueFormatter(new SliderLabelFormatter(this, chartLabels));

        // Range picks from the presenter arrive in onRangeSelected; cancelling is handled by
        // ReportCancelListener.
        chartPresenter.setListener(this);
        chartPresenter.setCancelListener(new ReportCancelListener(this));

        transactionsButton.setOnClickListener(new TransactionsClickListener(this));
        rangeSpinner.setOnItemSelectedListener(new DateRangeSelectListener(this));
    }

    @Override
    public void onDateSelected(CalendarDay selectedDate) {

    }

    @Override
    public void onRangeSelected(CalendarDay startDay, CalendarDay endDay) {
        String dateText;
        try {
            // This is assigned before parsing, so it stays 5 even if parsing fails.
            rangeType = 5;
            LocalDate dateFrom = new LocalDate(apiDateFormat.parse(startDay.getShortDateString()));
            LocalDate dateTo = new LocalDate(apiDateFormat.parse(endDay.getShortDateString()));
            dateText = displayDateFormat.format(dateFrom.toDate()) + " - " + displayDateFormat.format(dateTo.toDate());
            // A range whose display text matches what is already shown starts no new request.
            if (!selectedDateView.getText().toString().equals(dateText)) {
                selectedDateView.setText(dateText);
                fetchTransactions(dateFrom, dateTo);
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    public final void fetchTransactions(final LocalDate startDate, final LocalDate endDate) {
        // The request uses dashed year-month-day strings, unlike the slashed format used to parse
        // the presenter's dates.
        Call<TrnHistoryResponse> call = ApiClient.getApiService().getTransactionHistory(CheckoutHelper.authorizationHeader(),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.toDate()),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.toDate()));

        // enqueue runs the call asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, where the views are touched.
        call.enqueue(new Callback<TrnHistoryResponse>() {
            @Override
            public void onResponse(Call<TrnHistoryResponse> call, Response<TrnHistoryResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response with no body or no data changes nothing on screen.
                    if (response.body() != null && response.body().getData() != null) {
                        loadTransactionsFor(response.body().getData(), startDate, endDate);
                    }
                } else {
                    // A zero total is formatted into the commission text, and the chart is
                    // emptied.
                    commissionView.setText(getResources().getString(R.string.show_total_commission, (float) 0));
                    chart.clear();
                }
            }

            @Override
            public void onFailure(Call<TrnHistoryResponse> call, Throwable t) {
                // Network or conversion failures go to the base fragment's error display; the
                // chart is left as is.
                showErrorMessage(t.getLocalizedMessage());
            }
        });
    }

    public final void loadTransactionsFor(List<TrnHistory> transactions, LocalDate startDate, LocalDate endDate) {
        // The empty anonymous subclass exists only to give the task a callback bound to this
        // fragment.
        loadTask = new TransactionReportTask(transactions, startDate, endDate, new ChartReportCallback() {

        });
        loadTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) also allows interrupting a running task. Only the task held in loadTask is
        // cancelled.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * The callback handed to TransactionReportTask; it carries this fragment, whose views the task
     * fills.
     */
    public class ChartReportCallback implements ReportCallback {
        /**
         * This holds the enclosing fragment, giving the task a reference to it.
         */
        public TransactionChartFragment fragment = TransactionChartFragment.this;
    }
}
