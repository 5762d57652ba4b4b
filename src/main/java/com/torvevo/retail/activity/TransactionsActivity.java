/*
 * Shows transaction history and summary in two tabs and reloads the visible tab when the date
 * range changes. startDate and endDate hold the chosen range. onRangeSelected sets them from the
 * calendar picker. refreshFragment copies them into the current page fragment, which gets a new
 * request only when its own range differs. showDateRange writes the period label and the formatted
 * range into the spinner's selected view.
 */
package com.torvevo.retail.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvevo.retail.R;
import com.torvevo.retail.custom.DoubleSelectionSpinner;

import app.checkout.CheckoutHelper;
import app.adapters.TransactionPagerAdapter;
import app.listeners.TransactionsCancelListener;
import app.listeners.TransactionsPageChangeListener;
import app.listeners.TransactionsPeriodSelectedListener;
import app.network.signing.ApiClient;
import app.picker.calendar.CalendarDay;
import app.picker.calendar.civil.CivilCalendar;
import app.picker.dialog.ChartDataPresenter;
import app.retail.ui.transactions.TransactionHistoryCallback;
import app.retail.ui.transactions.TransactionHistoryFragment;
import app.retail.ui.transactions.TransactionSummaryCallback;
import app.retail.ui.transactions.TransactionSummaryFragment;
import app.util.DateRanges;

import app.picker.model.SelectionState;

import org.joda.time.LocalDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TransactionsActivity extends BaseActivity implements ChartDataPresenter.ChartListener
{
	public TabLayout tabLayout;
	public ViewPager viewPager;
	public DoubleSelectionSpinner rangeSpinner;

	/**
	 * These are set by onRangeSelected and compared against each fragment's own range in
	 * refreshFragment.
	 */
	public LocalDate startDate, endDate;
	public TransactionPagerAdapter pagerAdapter;
	/**
	 * dateFormat is for display. inputFormat parses the picker's short date string, which uses
	 * slashes in year/month/day order.
	 */
	public DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US), inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
	/**
	 * This is an index into DateRanges.periodLabels and picks the label shown before the dates.
	 */
	public int selectedRange;
	public Context context;
	public ArrayAdapter<String> rangeAdapter;
	public ChartDataPresenter dateRangePicker;

	@Override
	public void initActivity(Bundle savedInstanceState)
	{
		context = this;

		pagerAdapter = new TransactionPagerAdapter(getSupportFragmentManager());
		rangeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, DateRanges.periodLabels);
		// The picker opens in range mode, starting at the range start, and uses a font loaded from
		// the assets path given.
		dateRangePicker = ChartDataPresenter.create(new CivilCalendar(), null, null, SelectionState.RANGE_START,
				null, null, null, "fonts/Roboto-Regular.ttf");

		setContentView(R.layout.activity_transactions);

		setToolbarTitle(getString(R.string.label_transactions));
		setupToolbar();

		tabLayout = findViewById(R.id.tabLayout);
		viewPager = findViewById(R.id.vpTransaction);
		rangeSpinner = findViewById(R.id.spinnerRange);
		rangeSpinner.setAdapter(rangeAdapter);
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		// Registering the activity routes the picker's range choice to onRangeSelected.
		dateRangePicker.setListener(this);

		dateRangePicker.setCancelListener(new TransactionsCancelListener(this));
		rangeSpinner.setOnItemSelectedListener(new TransactionsPeriodSelectedListener(this));
		viewPager.addOnPageChangeListener(new TransactionsPageChangeListener(this));
	}

	public final void showDateRange(LocalDate minDate, LocalDate maxDate)
	{
		String dateRange = dateFormat.format(minDate.toDate()) + " - " + dateFormat.format(maxDate.toDate());

		SpannableString spannableString = new SpannableString(dateRange);
		// This converts 12 to pixels. densityDpi / 160 is the density factor, so a 480 dpi screen
		// gives 3 × 12 = 36 px. The cast drops any fraction.
		int size = (int) (context.getResources()
				 .getDisplayMetrics().densityDpi / 160f * 12f);
		// The span covers only the range text, so the dates shrink while the period label keeps
		// the spinner's size.
		spannableString.setSpan(new AbsoluteSizeSpan(size), 0, dateRange.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		CharSequence rangeLabel = TextUtils.concat(DateRanges.periodLabels[selectedRange], "\t\t", spannableString);
		// The text of the spinner's currently selected view is overwritten in place. The adapter's
		// labels are left unchanged.
		TextView spinnerText = (TextView) rangeSpinner.getSelectedView();
		spinnerText.setText(rangeLabel);
	}

	// Entry point used by the listeners to reload the visible page.
	public static void refreshCurrentPage(TransactionsActivity activity)
	{
		activity.refreshFragment();
	}

	public final void refreshFragment()
	{
		boolean restored = true;
		// The fields below are read and written on whatever fragment the pager adapter returns for
		// the current tab.
		Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
		if (fragment instanceof TransactionHistoryFragment)
		{
			TransactionHistoryFragment frag = (TransactionHistoryFragment) fragment;
			// A request is made only when the range differs. Returning to a page already on this
			// range reuses its rows. This compare needs the fragment's dates to be non-null.
			if (!frag.startDate.equals(startDate) || !frag.endDate.equals(endDate))
			{
				frag.startDate = startDate;
				frag.endDate = endDate;
				restored = false;
			}

			if (!restored)
			{
				// Old rows are cleared and the progress bar shown before the request; the callback
				// gets the fragment so it can fill it.
				frag.transactions.clear();
				// notify the adapter that the whole data set changed
				frag.transactionAdapter.notifyDataSetChanged();
				frag.progressBar.setVisibility(View.VISIBLE);

				// The API expects dashed year-month-day dates, unlike the picker's slashed input.
				final SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
				ApiClient.getApiService().getTransactionHistory(CheckoutHelper.authorizationHeader(), apiFormat.format(startDate.toDate()), apiFormat.format(endDate.toDate()))
						 .enqueue(new TransactionHistoryCallback(frag));
			}
		}
		else if (fragment instanceof TransactionSummaryFragment)
		{
			TransactionSummaryFragment frag = (TransactionSummaryFragment) fragment;
			if (!frag.startDate.equals(startDate) || !frag.endDate.equals(endDate))
			{
				frag.startDate = startDate;
				frag.endDate = endDate;
				restored = false;
			}

			if (!restored)
			{
				frag.summaries.clear();
				// notify the adapter that the whole data set changed
				frag.summaryAdapter.notifyDataSetChanged();
				frag.progressBar.setVisibility(View.VISIBLE);

				final SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
				ApiClient.getApiService().getTransactionSummary(CheckoutHelper.authorizationHeader(), apiFormat.format(startDate.toDate()), apiFormat.format(endDate.toDate()))
						 .enqueue(new TransactionSummaryCallback(frag));
			}
		}
	}

	@Override
	public void onRangeSelected(CalendarDay firstDate, CalendarDay secondDate)
	{
		try
		{
			// 5 selects the label used for a range picked on the calendar.
			selectedRange = 5;
			// Each string is parsed to a Date in the default time zone and then taken as a
			// LocalDate.
			startDate = new LocalDate(inputFormat.parse(firstDate.getShortDateString()));
			endDate = new LocalDate(inputFormat.parse(secondDate.getShortDateString()));
			showDateRange(startDate, endDate);
			refreshFragment();
		}
		catch (ParseException e)
		{
			// A parse failure only prints the trace. The label and the pages are not refreshed.
			e.printStackTrace();
		}
	}

	/**
	 * Single-date picks are ignored because only a full range drives the reload.
	 */
	@Override
	public void onDateSelected(CalendarDay date)
	{
	}
}
