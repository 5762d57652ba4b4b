/*
 * Tells the factory which CalendarDay subclass to build.
 */
package app.picker.calendar.type;

/**
 * The calendar systems the picker can show.
 */
public enum CalendarType {
    CIVIL,
    PERSIAN;

}
