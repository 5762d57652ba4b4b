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
import app.picker.dialog.ChartDataPresenter;
import app.tasks.TransactionReportTask;
import app.util.DateRanges;
import i.a.a.m;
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

    /**
     * Chart and label views are bound in onViewCreated, so they are null before the view exists.
     */
    public BarChart chart;
    public TextView commissionView;
    public DoubleSelectionSpinner rangeSpinner;
    public Button transactionsButton;
    public TextView selectedDateView;
    public ArrayAdapter<String> rangeAdapter;
    public ChartDataPresenter chartPresenter;
    public TransactionReportTask loadTask;

    public boolean hasData;
    public int rangeType;
    /**
     * Fixed US locale keeps month names and digits independent of the device locale.
     */
    public DateFormat displayDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
    /**
     * Must match the day strings the range picker returns, with slashes as separators.
     */
    public DateFormat apiDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    public Context context;
    public ArrayList<String> chartLabels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.context = J();

        rangeAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_1, DateRanges.periodLabels);
        d.a.b.c.a chartConfig = new d.a.b.c.a();
        chartPresenter = ChartDataPresenter.create(chartConfig, null, null, d.a.c.c_2.RANGE_START, null, null, null, "fonts/Roboto-Regular.ttf");
        chart = view.findViewById(R.id.barChart);
        selectedDateView = view.findViewById(R.id.tvSelectedDate);
        commissionView = view.findViewById(R.id.tvTotalCommission);
        rangeSpinner = view.findViewById(R.id.spinnerRange);
        transactionsButton = view.findViewById(R.id.btnTransactions);

        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        // A granularity of 1 gives at most one label per bar index, so labels don't repeat when
        // zoomed.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Tilted labels let long date labels sit under narrow bars without overlapping.
        xAxis.setLabelRotationAngle(-50);
        xAxis.setValueFormatter(new SliderLabelFormatter(this, chartLabels));

        chartPresenter.setChartListener(this);
        chartPresenter.setCancelListener(new ReportCancelListener(this));

        transactionsButton.setOnClickListener(new TransactionsClickListener(this));
        rangeSpinner.setOnItemSelectedListener(new DateRangeSelectListener(this));
    }

    @Override
    public void onRangeSelected(d.a.b.a selectedDate) {

    }

    @Override
    public void onDateRangeChanged(d.a.b.a startDay, d.a.b.a endDay) {
        // Range label and refetch happen only if both day strings parse; on a parse error the
        // previous label and data stay.
        String dateText;
        try {
            // Set before parsing, so it changes even when parsing then fails.
            rangeType = 5;
            m dateFrom = new m(apiDateFormat.parse(startDay.f()));
            m dateTo = new m(apiDateFormat.parse(endDay.f()));
            dateText = displayDateFormat.format(dateFrom.b()) + " - " + displayDateFormat.format(dateTo.b());
            // Selecting the same range again leaves the label unchanged and sends no second
            // request.
            if (!selectedDateView.getText().toString().equals(dateText)) {
                selectedDateView.setText(dateText);
                fetchTransactions(dateFrom, dateTo);
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The API takes dates with dashes, not the picker's slashes, so each date is reformatted per
     * call.
     */
    public final void fetchTransactions(final m startDate, final m endDate) {
        Call<TrnHistoryResponse> call = ApiClient.getApiService().getTransactionHistory(CheckoutHelper.authorizationHeader(),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.b()),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.b()));

        call.enqueue(new Callback<TrnHistoryResponse>() {
            @Override
            public void onResponse(Call<TrnHistoryResponse> call, Response<TrnHistoryResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response with a null body or null data leaves the chart and
                    // total as they were.
                    if (response.body() != null && response.body().getData() != null) {
                        loadTransactionsFor(response.body().getData(), startDate, endDate);
                    }
                } else {
                    // On an error status the total shows zero.
                    commissionView.setText(r().getString(R.string.show_total_commission, (float) 0));
                    chart.e();
                }
            }

            @Override
            public void onFailure(Call<TrnHistoryResponse> call, Throwable t) {
                // On a network failure only a message is shown; chart and total keep their last
                // values.
                showErrorMessage(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Kept in a field so the running report task can be cancelled later.
     */
    public final void loadTransactionsFor(List<TrnHistory> transactions, m startDate, m endDate) {
        loadTask = new TransactionReportTask(transactions, startDate, endDate, new ReportCallback() {

        });
        loadTask.execute();
    }

    @Override
    public void z() {
        super.z();
        // Null until the first successful response with data.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }
}
