/*
 * Callback that receives a SelectionState with a single day and range start and end days.
 */
package app.picker.model;

import app.picker.calendar.CalendarDay;

public interface RangeListener {

    void updateRange(SelectionState state, CalendarDay singleDay, CalendarDay startDay, CalendarDay endDay);
}
