package com.aminography.primedatepicker.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.picker.calendar.CalendarDay;
import app.picker.calendar.type.CalendarFactory;
import app.picker.calendar.type.CalendarType;
import app.picker.model.RangeListener;
import app.picker.model.SelectionState;
import app.picker.model.adapter.PickerAdapter;
import app.picker.model.config.PickerConfig;
import app.picker.model.item.PickerModel;
import app.recycler.ModelAdapter;

/**
 * Stand-in for PrimeDatePicker's PrimeCalendarView (1.0.7): a list of month views, one month a
 * page, swiped sideways or up and down as the fling orientation says. It runs on the in-tree copy
 * of the library's month list (PickerAdapter, PickerViewHolder, PickerModel) and is the config of
 * that list: every month view shows this view's calendar type, locale, min and max date, pick type
 * and picked days. A day picked in a month view comes back here and goes on to the
 * OnDayPickedListener. The months run from the min date to the max date, or 50 years either side
 * of today where there is none. goto(year, month, animate) is named goTo here, as goto is a
 * reserved word in Java.
 */
public class PrimeCalendarView extends FrameLayout implements PickerConfig {

    public enum FlingOrientation {
        VERTICAL,
        HORIZONTAL
    }

    private static final int UNBOUNDED_YEARS = 50;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PickerAdapter adapter;
    private RangeListener onDayPickedListener;
    private CalendarType calendarType = CalendarType.CIVIL;
    private Locale locale = Locale.getDefault();
    private Typeface typeface;
    private CalendarDay minDateCalendar;
    private CalendarDay maxDateCalendar;
    private SelectionState pickType = SelectionState.NOTHING;
    private CalendarDay pickedSingleDayCalendar;
    private CalendarDay pickedRangeStartCalendar;
    private CalendarDay pickedRangeEndCalendar;
    // the first month of the list and the month last gone to
    private int firstYear;
    private int firstMonth;
    private int shownYear;
    private int shownMonth;

    public PrimeCalendarView(Context context) {
        this(context, null);
    }

    public PrimeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        ModelAdapter.companion.createConfig(recyclerView);
        adapter = new PickerAdapter();
        adapter.config = this;
        adapter.recyclerView = recyclerView;
        adapter.layoutInflater = LayoutInflater.from(context);
        recyclerView.setAdapter(adapter);
        CalendarDay today = CalendarFactory.createCalendarDate(calendarType, locale);
        loadMonths();
        goTo(today.year, today.month, false);
    }

    public void setOnDayPickedListener(RangeListener listener) {
        onDayPickedListener = listener;
    }

    public void setFlingOrientation(FlingOrientation flingOrientation) {
        layoutManager.setOrientation(flingOrientation == FlingOrientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    @Override
    public CalendarType getCalendarType() {
        return calendarType;
    }

    /**
     * A new calendar type shows today's month of that calendar system.
     */
    public void setCalendarType(CalendarType calendarType) {
        if (this.calendarType != calendarType) {
            this.calendarType = calendarType;
            CalendarDay today = CalendarFactory.createCalendarDate(calendarType, locale);
            loadMonths();
            goTo(today.year, today.month, false);
        }
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        adapter.notifyDataSetChanged();
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        adapter.notifyDataSetChanged();
    }

    @Override
    public CalendarDay getMinDateCalendar() {
        return minDateCalendar;
    }

    public void setMinDateCalendar(CalendarDay minDateCalendar) {
        this.minDateCalendar = minDateCalendar;
        loadMonths();
        goTo(shownYear, shownMonth, false);
    }

    @Override
    public CalendarDay getMaxDateCalendar() {
        return maxDateCalendar;
    }

    public void setMaxDateCalendar(CalendarDay maxDateCalendar) {
        this.maxDateCalendar = maxDateCalendar;
        loadMonths();
        goTo(shownYear, shownMonth, false);
    }

    @Override
    public SelectionState getPickType() {
        return pickType;
    }

    public void setPickType(SelectionState pickType) {
        this.pickType = pickType;
        adapter.notifyDataSetChanged();
    }

    @Override
    public CalendarDay getPickedSingleDayCalendar() {
        return pickedSingleDayCalendar;
    }

    public void setPickedSingleDayCalendar(CalendarDay day) {
        pickedSingleDayCalendar = day;
        adapter.notifyDataSetChanged();
    }

    @Override
    public CalendarDay getPickedRangeStartCalendar() {
        return pickedRangeStartCalendar;
    }

    public void setPickedRangeStartCalendar(CalendarDay day) {
        pickedRangeStartCalendar = day;
        adapter.notifyDataSetChanged();
    }

    @Override
    public CalendarDay getPickedRangeEndCalendar() {
        return pickedRangeEndCalendar;
    }

    public void setPickedRangeEndCalendar(CalendarDay day) {
        pickedRangeEndCalendar = day;
        adapter.notifyDataSetChanged();
    }

    /**
     * Scrolls to the given month (0-based) of the view's calendar system, or to the nearest end
     * of the list.
     */
    public void goTo(int year, int month, boolean animate) {
        shownYear = year;
        shownMonth = month;
        int position = (year - firstYear) * 12 + month - firstMonth;
        position = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        if (animate) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * A day picked in one of the month views: every month view is redrawn with it.
     */
    @Override
    public void updateRange(SelectionState state, CalendarDay singleDay, CalendarDay startDay, CalendarDay endDay) {
        pickType = state;
        pickedSingleDayCalendar = singleDay;
        pickedRangeStartCalendar = startDay;
        pickedRangeEndCalendar = endDay;
        adapter.notifyDataSetChanged();
        if (onDayPickedListener != null) {
            onDayPickedListener.updateRange(state, singleDay, startDay, endDay);
        }
    }

    /**
     * The list is made as high as one month.
     */
    @Override
    public void onHeightDetect(float height) {
        final ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if (params.height != (int) height) {
            params.height = (int) height;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setLayoutParams(params);
                }
            });
        }
    }

    private void loadMonths() {
        CalendarDay today = CalendarFactory.createCalendarDate(calendarType, locale);
        CalendarDay first = minDateCalendar != null ? convert(minDateCalendar) : null;
        CalendarDay last = maxDateCalendar != null ? convert(maxDateCalendar) : null;
        firstYear = first != null ? first.year : today.year - UNBOUNDED_YEARS;
        firstMonth = first != null ? first.month : today.month;
        int lastYear = last != null ? last.year : today.year + UNBOUNDED_YEARS;
        int lastMonth = last != null ? last.month : today.month;
        List<PickerModel> months = new ArrayList<>();
        for (int year = firstYear, month = firstMonth; year < lastYear || (year == lastYear && month <= lastMonth); ) {
            months.add(new PickerModel(year, month));
            if (++month == 12) {
                month = 0;
                year++;
            }
        }
        adapter.setModels(months);
    }

    /**
     * The same day in this view's calendar system.
     */
    private CalendarDay convert(CalendarDay day) {
        CalendarDay converted = CalendarFactory.createCalendarDate(calendarType, locale);
        converted.calendar.setTimeInMillis(day.calendar.getTimeInMillis());
        converted.syncFromCalendar();
        return converted;
    }
}
