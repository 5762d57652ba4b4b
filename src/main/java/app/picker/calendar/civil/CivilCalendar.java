/*
 * Gregorian calendar system for the picker. Its date fields are the Gregorian calendar's own
 * fields, so the sync methods copy them straight across. Day-of-year arithmetic and month lengths
 * use fresh GregorianCalendar instances. The bounds maps cover only the five fields in FIELDS.
 */
package app.picker.calendar.civil;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.picker.calendar.base.BaseCalendar;
import app.picker.calendar.core.CalendarDate;
import app.picker.calendar.type.CalendarType;

/**
 * The Gregorian calendar: year, month and dayOfMonth are those of the calendar field itself.
 */
public final class CivilCalendar extends BaseCalendar {

    /**
     * The only fields reported by getSpecialDayRanges and getOptionalDays; every other field is
     * absent from those maps.
     */
    private static final int[] FIELDS = {Calendar.WEEK_OF_YEAR, Calendar.WEEK_OF_MONTH, Calendar.DAY_OF_MONTH,
            Calendar.DAY_OF_YEAR, Calendar.DAY_OF_WEEK_IN_MONTH};

    /**
     * Today, in the default time zone and locale.
     */
    public CivilCalendar() {
        this(TimeZone.getDefault(), Locale.getDefault());
    }

    public CivilCalendar(TimeZone timeZone, Locale locale) {
        super(timeZone, locale);
        // The new calendar holds the current time, so this loads today's date into the fields.
        syncFromCalendar();
    }

    @Override
    public int getDayOfYear() {
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public CalendarDate getDateFromDayOfYear(int year, int dayOfYear) {
        // Built in the default time zone and locale, not those of this day.
        GregorianCalendar date = new GregorianCalendar(year, Calendar.JANUARY, 1);
        // The calendar is lenient by default, so the day count is resolved into a month and day.
        // Example: in 2021, day 60 comes after 31 + 28 = 59 days, so it is 1 March, month 2.
        date.set(Calendar.DAY_OF_YEAR, dayOfYear);
        return new CalendarDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public int getDaysInYear(int year) {
        // isLeapYear looks only at its argument, not at the fresh calendar's own date.
        return new GregorianCalendar().isLeapYear(year) ? 366 : 365;
    }

    @Override
    public int getDaysInMonth() {
        return getMonthLength(year, month);
    }

    @Override
    public String getMonthName() {
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
    }

    @Override
    public String getWeekdayName() {
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale);
    }

    @Override
    public void syncFromCalendar() {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void syncToCalendar() {
        // Moves only the date fields; the time of day is left as it was.
        calendar.set(year, month, dayOfMonth);
    }

    @Override
    public Map<Integer, Integer> getSpecialDayRanges() {
        Map<Integer, Integer> ranges = new HashMap<>();
        for (int field : FIELDS) {
            // getMaximum is the largest value over all months and years, for example 31 for
            // DAY_OF_MONTH, not this month's length.
            ranges.put(field, calendar.getMaximum(field));
        }
        return ranges;
    }

    @Override
    public Map<Integer, Integer> getOptionalDays() {
        Map<Integer, Integer> days = new HashMap<>();
        for (int field : FIELDS) {
            // getMinimum is the smallest value over all dates, for example 1 for DAY_OF_MONTH.
            days.put(field, calendar.getMinimum(field));
        }
        return days;
    }

    @Override
    public CalendarType getType() {
        return CalendarType.CIVIL;
    }

    @Override
    public int getFirstDayOfWeek() {
        // Depends on the locale the calendar was built with, for example Calendar.SUNDAY for the
        // US.
        return calendar.getFirstDayOfWeek();
    }

    @Override
    public int getMonthLength(int year, int month) {
        // getActualMaximum gives the real length of that month, for example 29 for February 2024
        // and 28 for February 2023.
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
