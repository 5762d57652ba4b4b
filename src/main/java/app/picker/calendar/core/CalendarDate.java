/*
 * Immutable triple passed between the calendar systems and their conversions; nothing checks its
 * ranges.
 */
package app.picker.calendar.core;

/**
 * A plain date: year, 0-based month and day of month, in whatever calendar system the holder uses.
 */
public final class CalendarDate {

    public final int year;
    public final int month;
    public final int dayOfMonth;

    public CalendarDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }
}
