/*
 * Adds year-level operations to CalendarDay, which each calendar system implements with its own
 * arithmetic. It also adds per-field bounds maps keyed by java.util.Calendar field constants.
 */
package app.picker.calendar.base;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.picker.calendar.CalendarDay;
import app.picker.calendar.core.CalendarDate;

/**
 * Base of the calendar systems: adds the day-of-year arithmetic and the bounds of the calendar
 * fields to CalendarDay.
 */
public abstract class BaseCalendar extends CalendarDay {

    public BaseCalendar(TimeZone timeZone, Locale locale) {
        super(timeZone, locale);
    }

    /**
     * 1-based.
     */
    public abstract int getDayOfYear();

    /**
     * Turns a 1-based day number within the given year into that year's month and day.
     */
    public abstract CalendarDate getDateFromDayOfYear(int year, int dayOfYear);

    /**
     * Length of the year passed in, which need not be this day's year.
     */
    public abstract int getDaysInYear(int year);

    /**
     * The largest value of each java.util.Calendar field, keyed by the field.
     */
    public abstract Map<Integer, Integer> getSpecialDayRanges();

    /**
     * The smallest value of each java.util.Calendar field, keyed by the field.
     */
    public abstract Map<Integer, Integer> getOptionalDays();
}
