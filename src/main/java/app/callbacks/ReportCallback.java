/*
 * Declares nothing; TransactionReportTask casts it to TransactionChartFragment.ChartReportCallback
 * to reach the fragment.
 */
package app.callbacks;

public interface ReportCallback {
}
