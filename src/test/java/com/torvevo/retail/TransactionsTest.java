/*
 * Tests the Transactions tab's commission chart and the Transactions screen under Robolectric. The
 * data comes from orders placed on the server through OrdersTest before signing in. Helpers find
 * the tab's fragment after a bottom-nav tap, read TextViews by id and format a date range the way
 * the screens show it. pickSince2020 and customThenCancel work the range picker dialog, which the
 * tab and the screen both use. The spinner positions used are 1 for this month, 3 for a range
 * without orders and 5 for Custom, and cancelling Custom returns to the previous choice.
 */
package com.torvevo.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.google.android.material.tabs.TabLayout;
import com.github.mikephil.charting.data.BarEntry;
import com.torvevo.retail.activity.TransactionsActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.torvevo.retail.activity.MainActivity;
import com.torvevo.retail.custom.DoubleSelectionSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.CheckoutHelper;
import app.checkout.ResourceIds;
import app.picker.calendar.civil.CivilCalendar;
import app.picker.dialog.ChartDataPresenter;
import app.retail.ui.transactions.TransactionChartFragment;

import org.joda.time.LocalDate;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /** Taps the Transactions tab of the main screen; its chart fragment. */
    static TransactionChartFragment transactionsTab(MainActivity main) {
        // The fragment is searched for only after the settle, so the tap has had time to add it.
        main.bottomNav.findViewById(R.id.action_transaction).performClick();
        AppRunner.settle(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TransactionChartFragment) {
                return (TransactionChartFragment) f;
            }
        }
        // Gives a clear failure when the tap added no chart fragment.
        throw new AssertionError("no Transactions tab");
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String range(LocalDate start, LocalDate end) {
        // Fixed to US English: 1 January 2020 becomes "01 January 2020", and the end date follows
        // after " - ".
        SimpleDateFormat f = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        return f.format(start.toDate()) + " - " + f.format(end.toDate());
    }

    @Test
    public void chartShowsTheCommissionOfTheRangePerDay() throws Exception {
        String token = OrdersTest.signIn("retailer@example.com", "retail123");
        // Ordered before the main screen starts, so the chart's first load already includes this
        // order.
        OrdersTest.placeOrder(token, 1008, 3, "cod");
        MainActivity host = OrdersTest.startSignedIn("retailer@example.com", "retail123");
        // on a device set to French, the days' bars still find their commission
        Locale device = Locale.getDefault();
        // Under French defaults the day and month names could differ; the finally restores the
        // device locale for later tests.
        Locale.setDefault(Locale.FRANCE);
        try {
            transactionsTab(host);
            BarChart chart = host.findViewById(R.id.barChart);
            assertTrue(AppRunner.await(() -> chart.getData() != null, 5000));

            LocalDate today = LocalDate.now();
            // The default preset spans seven days ending today, from six days back through today.
            assertEquals(range(today.minusDays(6), today), text(host, R.id.tvSelectedDate));
            // upfront commission 2% of 3 x 320, and whatever the other tests ordered today
            List<BarEntry> bars = chart.getData().getDataSets().get(0).getEntries();
            // One bar per day: index 0 is six days ago and index 6 is today.
            assertEquals(7, bars.size());
            assertEquals(0f, bars.get(0).getY(), 0.001f);
            // At least 19.2, which is 2% of 960, because other tests may also have ordered today
            // on the same server.
            assertTrue(bars.get(6).getY() >= 19.2f);
            // The total equals today's bar alone, so the other six days carry no commission; it
            // prints with a dot decimal despite the French default.
            assertEquals(String.format(Locale.US, "Total commission: Tk %.2f", bars.get(6).getY()), text(host, R.id.tvTotalCommission));
            // The label for index 6 is today in US "dd MMM" form, such as "05 Mar".
            assertEquals(today.toString("dd MMM", Locale.US), chart.getXAxis().getValueFormatter().getFormattedValue(6f));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void customRangeComesFromThePickerAndCancelGoesBackToThePreset() throws Exception {
        MainActivity host = OrdersTest.startSignedIn("retailer@example.com", "retail123");
        TransactionChartFragment tab = transactionsTab(host);
        DoubleSelectionSpinner spinner = tab.rangeSpinner;
        // Waits for the spinner's adapter and the tab's first data, so that the selections below
        // act on a loaded tab.
        assertTrue(AppRunner.await(() -> spinner.getAdapter() != null && tab.hasData, 5000));
        // false means no animation; position 1 covers the first of this month through today.
        spinner.setSelection(1, false);
        AppRunner.settle(300);
        LocalDate today = LocalDate.now();
        assertEquals(range(today.withDayOfMonth(1), today), text(host, R.id.tvSelectedDate));

        // Position 5 is Custom; it opens the picker dialog instead of changing the range.
        spinner.setSelection(5, false);
        AppRunner.settle(300);
        ChartDataPresenter picker = tab.chartPresenter;
        assertTrue(picker.getDialog().isShowing());
        picker.getView().findViewById(app.picker.model.R.id.pickerNegativeButton).performClick();
        AppRunner.settle(300);
        // Cancelling from a preset returns the spinner to that preset, here 1.
        assertEquals(1, spinner.getSelectedItemPosition());

        spinner.setSelection(5, false);
        AppRunner.settle(300);
        pickSince2020(picker);
        BarChart chart = host.findViewById(R.id.barChart);
        // This test places no order itself, so the single bar relies on today's commission already
        // being on the server.
        assertTrue(AppRunner.await(() -> text(host, R.id.tvSelectedDate).equals(range(new LocalDate(2020, 1, 1), today))
                && chart.getData().getEntryCount() == 1, 5000));
        // beyond 31 days only the days with commission get a bar: today's
        assertEquals(today.toString("dd MMM"), chart.getXAxis().getValueFormatter().getFormattedValue(0f));

        // Cancelling while a custom range is set keeps that range, unlike the cancel from a preset
        // above.
        customThenCancel(spinner, picker);
        assertEquals(range(new LocalDate(2020, 1, 1), today), text(host, R.id.tvSelectedDate));
    }

    /** Picks 1 January 2020 to today on the open picker and confirms. */
    static void pickSince2020(ChartDataPresenter picker) {
        LocalDate today = LocalDate.now();
        PrimeCalendarView calendar = picker.getView().findViewById(ResourceIds.calendarView);
        CivilCalendar start = new CivilCalendar(), end = new CivilCalendar();
        start.set(2020, 0, 1);
        // CivilCalendar months are 0-based, as set(2020, 0, 1) for 1 January shows, while Joda's
        // getMonthOfYear is 1-based, hence the minus one.
        end.set(today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth());
        // Both ends are set on the calendar view before the positive button is tapped, and that
        // button confirms them.
        calendar.setPickedRangeStartCalendar(start);
        calendar.setPickedRangeEndCalendar(end);
        picker.getView().findViewById(app.picker.model.R.id.pickerPositiveButton).performClick();
    }

    /** Custom again on a custom range, then Cancel: the one dialog closes and the spinner stays on Custom. */
    static void customThenCancel(DoubleSelectionSpinner spinner, ChartDataPresenter picker) {
        spinner.setSelection(5, false);
        AppRunner.settle(300);
        picker.getView().findViewById(app.picker.model.R.id.pickerNegativeButton).performClick();
        AppRunner.settle(300);
        // The dialog may be gone or only hidden; either counts as closed.
        assertTrue(picker.getDialog() == null || !picker.getDialog().isShowing());
        // Still 5: cancelling keeps the Custom selection made earlier.
        assertEquals(5, spinner.getSelectedItemPosition());
    }

    @Test
    public void transactionsScreenListsHistoryAndSummaryForTheRange() throws Exception {
        String token = OrdersTest.signIn("retailer@example.com", "retail123");
        String orderId = OrdersTest.placeOrder(token, 1003, 1, "cod");
        MainActivity host = OrdersTest.startSignedIn("retailer@example.com", "retail123");
        transactionsTab(host).transactionsButton.performClick();
        // The button starts a separate TransactionsActivity, awaited for up to 2000 ms.
        TransactionsActivity screen = (TransactionsActivity) AppRunner.followNext(2000);
        RecyclerView history = screen.findViewById(R.id.rvTransactionHistory);
        assertTrue(AppRunner.await(() -> history.getChildCount() > 0, 5000));
        List<String> texts = AppRunner.visibleTexts(screen);
        LocalDate today = LocalDate.now();
        // The spinner's label separates the preset name from its range with two tabs.
        assertTrue(texts.contains("Last 7 days\t\t" + range(today.minusDays(6), today)));
        // newest first: the line of the order just placed, with its upfront commission (2% of 850)
        assertEquals(orderId, texts.get(texts.indexOf("Order ID") + 1));
        // As with the order id, the value is the text right after its label; 2% of 850 is 17,
        // shown with two decimals after "TK. ".
        assertEquals("TK. 17.00", texts.get(texts.indexOf("Commission") + 1));

        // Child 0 of the TabLayout holds the tab views, and its child 1 is the second tab, the
        // summary.
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView summary = screen.findViewById(R.id.rvTransactionSummary);
        // The summary list appears only after the tab switch, so the test waits for both its
        // visibility and its rows.
        assertTrue(AppRunner.await(() -> summary.isShown() && summary.getChildCount() > 0, 5000));
        assertTrue(AppRunner.visibleTexts(screen).contains("Pending"));

        // a range without orders: the summary says so
        screen.rangeSpinner.setSelection(3, false);
        // Looked up from the summary's parent, so this is the message line next to the summary
        // list.
        TextView message = (TextView) ((View) summary.getParent()).findViewById(R.id.tvMessage);
        assertTrue(AppRunner.await(() -> message.isShown(), 5000));
        assertEquals("No transactions found.", message.getText().toString());
        // The adapter itself is empty; the rows are not merely hidden.
        assertEquals(0, summary.getAdapter().getItemCount());

        screen.rangeSpinner.setSelection(5, false);
        AppRunner.settle(300);
        // The screen's own picker, worked by the same helper as the tab's.
        pickSince2020(screen.dateRangePicker);
        AppRunner.settle(300);
        String custom = "Custom\t\t" + range(new LocalDate(2020, 1, 1), today);
        // After a custom pick, the spinner shows "Custom" and the picked range instead of a preset
        // name.
        assertEquals(custom, ((TextView) screen.rangeSpinner.getSelectedView()).getText().toString());
        customThenCancel(screen.rangeSpinner, screen.dateRangePicker);
        assertEquals(custom, ((TextView) screen.rangeSpinner.getSelectedView()).getText().toString());
    }

    @Test
    public void serverErrorsShowInTheMessageLine() throws Exception {
        MainActivity host = OrdersTest.startSignedIn("retailer@example.com", "retail123");
        // Replaced after sign-in, so the screen's requests carry a token the server turns down,
        // and its "Unauthenticated" message is expected in the message line.
        CheckoutHelper.authToken = "expired";
        TransactionsActivity screen = AppRunner.start(TransactionsActivity.class);
        TextView message = screen.findViewById(R.id.tvMessage);
        assertTrue(AppRunner.await(() -> message.isShown(), 5000));
        assertEquals("Unauthenticated", message.getText().toString());

        // the chart of an unauthenticated user stays empty with a zero total
        transactionsTab(host);
        // The tab sends the same replaced token, so its total stays at zero and the chart gets no
        // data.
        assertTrue(AppRunner.await(() -> text(host, R.id.tvTotalCommission).equals("Total commission: Tk 0.00"), 5000));
        assertEquals(null, ((BarChart) host.findViewById(R.id.barChart)).getData());
    }
}
