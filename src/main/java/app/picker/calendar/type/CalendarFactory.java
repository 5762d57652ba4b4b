/*
 * Picks the CalendarDay subclass for a calendar type, always in the default time zone with the
 * caller's locale.
 */
package app.picker.calendar.type;

import java.util.Locale;
import java.util.TimeZone;

import app.calendar.persian.PersianCalendar;
import app.picker.calendar.CalendarDay;
import app.picker.calendar.civil.CivilCalendar;

public final class CalendarFactory {

    /**
     * Today in the given calendar system, in the default time zone.
     */
    public static CalendarDay createCalendarDate(CalendarType calendarType, Locale locale) {
        // A null calendarType throws NullPointerException here, as enum switches do.
        switch (calendarType) {
            case PERSIAN:
                return new PersianCalendar(TimeZone.getDefault(), locale);
            // Every type but PERSIAN, which today means CIVIL, gets the Gregorian calendar.
            default:
                return new CivilCalendar(TimeZone.getDefault(), locale);
        }
    }
}
