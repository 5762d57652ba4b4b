package app.picker.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.picker.calendar.CalendarDay;
import app.picker.calendar.type.CalendarFactory;
import app.picker.calendar.type.CalendarType;

/**
 * Splits a string of the form "type-locale-n-n-n" and builds a calendar from its five parts.
 */
public final class DateStringParser {

    public static final DateStringParser instance = new DateStringParser();

    /**
     * Null input returns null. Fewer than five parts throws IndexOutOfBoundsException, and a
     * non-numeric field throws NumberFormatException.
     */
    public final CalendarDay parseDate(String dateString) {
        if (dateString == null) {
            return null;
        }

        // split on "-" into calendar type, locale and three date fields. With no "-" the result
        // is a one-element list, so reading part 1 below throws; adjacent delimiters yield empty
        // parts, which later fail parseInt.
        List<String> parts = Arrays.asList(dateString.split("-", -1));

        CalendarDay calendar = CalendarFactory.createCalendarDate(CalendarType.valueOf(parts.get(0)), new Locale(parts.get(1)));
        // Parts 2, 3 and 4 are passed in string order.
        calendar.set(Integer.parseInt(parts.get(2)), Integer.parseInt(parts.get(3)), Integer.parseInt(parts.get(4)));
        return calendar;
    }
}
