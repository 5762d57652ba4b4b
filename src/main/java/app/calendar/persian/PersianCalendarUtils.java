/*
 * Converts dates between the Gregorian and Persian calendars and names the Persian months and
 * weekdays. Both conversions count days from BASE_EPOCH_DAY, the UTC epoch day of 1 Farvardin
 * 1399. They step whole years with daysInYear, then months with the month-start tables. Only the
 * shared INSTANCE exists, and it holds no mutable state.
 */
package app.calendar.persian;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import app.picker.calendar.core.CalendarDate;

/**
 * Persian (Solar Hijri) calendar arithmetic, with 0-based months as in java.util.Calendar. Leap
 * years follow the 33-year cycle; dates are counted from 1 Farvardin 1399, which was 20 March
 * 2020.
 */
public final class PersianCalendarUtils {

    /**
     * The only instance, since the constructor is private.
     */
    public static final PersianCalendarUtils INSTANCE = new PersianCalendarUtils();

    /**
     * Entry m is the number of days before month m; entry 12 is the length of the year.
     */
    public static final int[] COMMON_MONTH_START = {0, 31, 62, 93, 124, 155, 186, 216, 246, 276, 306, 336, 365};
    /**
     * Same as COMMON_MONTH_START except entry 12, so the extra leap day always lands in the last
     * month, Esfand.
     */
    public static final int[] LEAP_MONTH_START = {0, 31, 62, 93, 124, 155, 186, 216, 246, 276, 306, 336, 366};

    private static final int BASE_YEAR = 1399;
    /**
     * Computed once at class load through epochDay; the conversions add day counts to it or
     * subtract them from it.
     */
    private static final long BASE_EPOCH_DAY = epochDay(2020, Calendar.MARCH, 20);
    /**
     * 86,400,000 ms; UTC has no daylight-saving shifts, so whole days divide time exactly.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static final String[] MONTH_NAMES = {"Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad",
            "Shahrivar", "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"};
    private static final String[] MONTH_NAMES_FA = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK, Sunday (1) to Saturday (7).
     */
    private static final String[] WEEKDAY_NAMES_FA = {"", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه",
            "پنجشنبه", "جمعه", "شنبه"};

    private PersianCalendarUtils() {
    }

    public boolean isLeapYear(int year) {
        // The second "+ 33) % 33" keeps the remainder non-negative for negative years. Example:
        // 1399 gives (34975 + 11) % 33 = 6, which is below 8, so the year is leap; 1400 gives 31,
        // so it is common.
        return ((25 * (long) year + 11) % 33 + 33) % 33 < 8;
    }

    public int getMonthLength(int year, int month) {
        int[] monthStarts = isLeapYear(year) ? LEAP_MONTH_START : COMMON_MONTH_START;
        // month must be 0 to 11. Example: Esfand (11) is 366 - 336 = 30 days in a leap year and 29
        // otherwise.
        return monthStarts[month + 1] - monthStarts[month];
    }

    public String getMonthName(int month, Locale locale) {
        // Any language other than Persian gets the transliterated names.
        return ("fa".equals(locale.getLanguage()) ? MONTH_NAMES_FA : MONTH_NAMES)[month];
    }

    /**
     * dayOfWeek is Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday.
     */
    public String getWeekdayName(int dayOfWeek, Locale locale) {
        if ("fa".equals(locale.getLanguage())) {
            // Persian names come from the local table whatever the locale's country.
            return WEEKDAY_NAMES_FA[dayOfWeek];
        }
        // The platform weekday array is indexed by the same Calendar.DAY_OF_WEEK values, with slot
        // 0 empty.
        return DateFormatSymbols.getInstance(locale).getWeekdays()[dayOfWeek];
    }

    public CalendarDate toPersian(CalendarDate gregorian) {
        // Days after 1 Farvardin 1399; negative for earlier dates.
        long days = epochDay(gregorian.year, gregorian.month, gregorian.dayOfMonth) - BASE_EPOCH_DAY;
        int year = BASE_YEAR;
        // Moves one year per pass, so the cost grows with the distance from 1399.
        while (days < 0) {
            year--;
            days += daysInYear(year);
        }
        while (days >= daysInYear(year)) {
            days -= daysInYear(year);
            year++;
        }
        int[] monthStarts = isLeapYear(year) ? LEAP_MONTH_START : COMMON_MONTH_START;
        int month = 0;
        // The year loops leave days below the year length, so this stops by month 11. Example: 21
        // March 2021 is 366 days after the anchor; 1399 is leap with 366 days, so year becomes
        // 1400 and days 0, giving month 0, day 1.
        while (days >= monthStarts[month + 1]) {
            month++;
        }
        return new CalendarDate(year, month, (int) (days - monthStarts[month]) + 1);
    }

    public CalendarDate toGregorian(CalendarDate persian) {
        int[] monthStarts = isLeapYear(persian.year) ? LEAP_MONTH_START : COMMON_MONTH_START;
        // Zero-based day within the Persian year.
        long days = monthStarts[persian.month] + persian.dayOfMonth - 1;
        for (int year = BASE_YEAR; year < persian.year; year++) {
            days += daysInYear(year);
        }
        // For years before 1399, the lengths from persian.year through 1398 are subtracted.
        // Example: 1 Farvardin 1400 is 0 + 366 days past the anchor, which is 21 March 2021.
        for (int year = persian.year; year < BASE_YEAR; year++) {
            days -= daysInYear(year);
        }
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // This is midnight UTC of the target day, read by a UTC calendar, so the fields give that
        // day with no zone shift.
        date.setTimeInMillis((BASE_EPOCH_DAY + days) * DAY_MILLIS);
        return new CalendarDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    private int daysInYear(int year) {
        return isLeapYear(year) ? 366 : 365;
    }

    private static long epochDay(int year, int month, int dayOfMonth) {
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the time fields, so the millis fall exactly on midnight UTC.
        date.clear();
        date.set(year, month, dayOfMonth);
        // Negative for days before 1 January 1970; floorDiv keeps those on whole-day values.
        return Math.floorDiv(date.getTimeInMillis(), DAY_MILLIS);
    }
}
