/*
 * Contract between a calendar view and its month list. It supplies getters for what each month
 * view draws, plus the pick and height callbacks that the holders forward. MonthViewCallback reads
 * every getter each time it runs.
 */
package app.picker.model.config;

import android.graphics.Typeface;

import com.aminography.primedatepicker.monthview.PrimeMonthView;

import java.util.Locale;

import app.picker.calendar.CalendarDay;
import app.picker.calendar.type.CalendarType;
import app.picker.model.RangeListener;
import app.picker.model.SelectionState;

/**
 * What every month view of a calendar list shows, and who hears of a picked day or of the month
 * height. PrimeCalendarView is the config of its month list.
 */
public interface PickerConfig extends RangeListener, PrimeMonthView.OnHeightDetectListener {

    CalendarType getCalendarType();

    Locale getLocale();

    Typeface getTypeface();

    CalendarDay getMinDateCalendar();

    CalendarDay getMaxDateCalendar();

    /**
     * Decides which of the picked-day getters below apply.
     */
    SelectionState getPickType();

    CalendarDay getPickedSingleDayCalendar();

    CalendarDay getPickedRangeStartCalendar();

    CalendarDay getPickedRangeEndCalendar();
}
