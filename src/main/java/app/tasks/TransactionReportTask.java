/*
 * Builds a commission bar chart on a background thread, then fills a TransactionChartFragment on
 * the main thread. Only transactions with type code 99 count. Their upfront commission is summed
 * into a total and into per-day and per-month maps keyed by formatted date text. Bars are per
 * month when more than one month appears, otherwise per day over the startDate to endDate range.
 * dateLabels is filled in step with the bars, so label index i names bar x = i.
 */
package app.tasks;

import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.torvevo.retail.R;
import com.torvevo.retail.app.App;
import com.torvevo.retail.model.TransactionReport;
import com.torvevo.retail.model.trnhistory.TrnHistory;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import app.callbacks.ReportCallback;
import app.retail.ui.transactions.TransactionChartFragment;

import org.joda.time.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TransactionReportTask extends AsyncTask<Void, Void, TransactionReport> {
    public List<TrnHistory> transactions;
    public LocalDate startDate;
    public LocalDate endDate;
    public ArrayList<String> dateLabels = new ArrayList<>();
    public ReportCallback callback;
    
    public TransactionReportTask(List<TrnHistory> transactions, LocalDate startDate, LocalDate endDate, ReportCallback callback) {
        this.transactions = transactions;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;
    }
    
    @Override
    public TransactionReport doInBackground(Void... voids) {
        // A createdAt that fails to parse is logged, and that transaction is left out of every
        // sum, including the total.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        
        HashMap<String, Double> monthDataMap = new HashMap<>();
        HashMap<String, Double> dayDataMap = new HashMap<>();
        
        double totalCommission = 0;
        
        for (int i = 0; i < transactions.size(); i++) {
            if (transactions.get(i).getAttribute().getTransactionType().getCode().equals("99")) {
                
                Date date;
                try {
                    date = sdf.parse(transactions.get(i).getAttribute().getCreatedAt());
    
                    SimpleDateFormat formatDay = new SimpleDateFormat("dd MMM", Locale.US);
                    // Keys carry no year, so the same day or month in different years shares one
                    // sum.
                    String day = formatDay.format(date);
    
                    double commission = transactions.get(i).getAttribute().getUpfrontCommission();
                    totalCommission += commission;
    
                    // Running sum per key: commissions of 10.0 then 2.5 on one day give 12.5.
                    Double dayTotal = !dayDataMap.containsKey(day) ? commission : dayDataMap.get(day) + commission;
                    dayDataMap.put(day, dayTotal);
    
                    SimpleDateFormat formatMonth = new SimpleDateFormat("MMM", Locale.ENGLISH);
                    String month = formatMonth.format(date);
                    Double monthTotal = !monthDataMap.containsKey(month) ? commission : monthDataMap.get(month) + commission;
                    monthDataMap.put(month, monthTotal);
                }
                catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        
        
        List<BarEntry> values = new ArrayList<>();
        // Month bars follow HashMap iteration order, which is not calendar order.
        if (monthDataMap.size() > 1)
            values = toBarEntries(monthDataMap);
        else {
            List<LocalDate> range = new ArrayList<>();
            // Builds an inclusive range by advancing the startDate field itself: the 1st through
            // the 7th yields 7 dates, and a start after the end yields no bars.
            while (startDate.isAfter(endDate) == false) {
                range.add(startDate);
                startDate = startDate.plusDays(1);
            }
    
            int rangeSize = range.size();
            // Over 31 days, only days with data get bars, again in HashMap order.
            if (rangeSize > 31) {
                values = toBarEntries(dayDataMap);
            } else {
                // Starts at -1 so the first pre-increment puts the first bar at x = 0.
                float k = -1;
                for (LocalDate localDate : range) {
                    // This label must use the same "dd MMM" pattern and US locale as the day
                    // keys, or lookups miss and every bar is 0.
                    String s = localDate.toString("dd MMM", Locale.US);
                    dateLabels.add(s);
    
                    if (dayDataMap.containsKey(s)) {
                        values.add(new BarEntry(++k, dayDataMap.get(s).floatValue()));
                    } else {
                        values.add(new BarEntry(++k, 0));
                    }
                }
            }
        }
    
        BarDataSet dataset = new BarDataSet(values, "Commission");
    
        // value text size
        dataset.setValueTextSize(12f);
    
        // The color comes from the application context because the task holds no Context of its
        // own.
        int color = ContextCompat.getColor(App.appContext, R.color.colorPrimary);
        dataset.setColor(color);
        
        TransactionReport transactionReport = new TransactionReport();
        transactionReport.setTotalCommission(totalCommission);
        transactionReport.setLabels(dateLabels);
        transactionReport.setDataSet(dataset);
    
        return transactionReport;
    }
    
    @Override
    public void onPostExecute(TransactionReport transactionReport) {
        if (callback != null){
            // The callback must be a ChartReportCallback; its fragment field is the view that
            // receives the report.
            TransactionChartFragment fragment = ((TransactionChartFragment.ChartReportCallback) callback).fragment;
            fragment.chartLabels.clear();
            fragment.chartLabels.addAll(transactionReport.getLabels());
            fragment.commissionView.setText(fragment.getString(R.string.show_total_commission, Double.valueOf(transactionReport.getTotalCommission())));
            BarData barData = new BarData(transactionReport.getDataSet());
            fragment.chart.setData(barData);
            fragment.chart.animateY(200);
            // turn off highlighting on every data set
            fragment.chart.getData().setHighlightEnabled(false);
            fragment.chart.invalidate();
            // Marks the fragment as populated after the chart is set.
            fragment.hasData = true;
        }
        super.onPostExecute(transactionReport);
    }
    
    /**
     * Adds one bar per map key and appends that key to dateLabels in the same pass, so labels and
     * x positions stay aligned.
     */
    public final List<BarEntry> toBarEntries(HashMap<String, Double> dataMap) {
        List<BarEntry> res = new ArrayList<>();
        float k = -1;
        
        for (String s : dataMap.keySet()) {
            dateLabels.add(s);
            res.add(new BarEntry(++k, dataMap.get(s).floatValue()));
        }
        
        return res;
    }
}
