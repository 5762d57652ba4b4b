/*
 * Base type of a day shown by the picker. It pairs a date in its own calendar system with a
 * Gregorian calendar holding the same day. Subclasses convert between the two in syncFromCalendar
 * and syncToCalendar. set writes the fields and then syncs, so getDayOfWeek, which reads the
 * Gregorian side, stays in step.
 */
package app.picker.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import app.picker.calendar.type.CalendarType;

/**
 * A day in one calendar system. year, month (0-based, as in java.util.Calendar) and dayOfMonth
 * are the date in that system; calendar holds the same day in the Gregorian calendar. The sync
 * methods copy the date from one to the other.
 */
public abstract class CalendarDay {

    /**
     * Built with the given zone and locale; the locale also decides its first day of week.
     */
    public final Calendar calendar;
    public Locale locale;
    public int year;
    public int month;
    public int dayOfMonth;

    public CalendarDay(TimeZone timeZone, Locale locale) {
        this.calendar = new GregorianCalendar(timeZone, locale);
        this.locale = locale;
    }

    public abstract CalendarType getType();

    public abstract String getMonthName();

    public abstract String getWeekdayName();

    public abstract int getDaysInMonth();

    /**
     * Calendar.SUNDAY to Calendar.SATURDAY.
     */
    public abstract int getFirstDayOfWeek();

    public abstract int getMonthLength(int year, int month);

    public abstract void syncFromCalendar();

    public abstract void syncToCalendar();

    public final Locale getLocale() {
        return locale;
    }

    public final void set(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        // Without this, calendar would keep the old day, and getDayOfWeek would disagree with
        // year, month and dayOfMonth.
        syncToCalendar();
    }

    /**
     * Calendar.SUNDAY to Calendar.SATURDAY.
     */
    public final int getDayOfWeek() {
        // Correct only while calendar matches the fields. set keeps them matched; writing the
        // public fields directly needs a syncToCalendar call afterwards.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The date in this calendar system as "yyyy/MM/dd".
     */
    public final String getShortDateString() {
        // month is stored 0-based, so it is printed plus one. Example: year 1400, month 0, day 5
        // gives "1400/01/05".
        return String.format(Locale.US, "%04d/%02d/%02d", year, month + 1, dayOfMonth);
    }
}
