/*
 * Handles the confirm tap of the date picker dialog. It reads the pick mode from the calendar view
 * and checks that the selection for that mode is complete. If it is, the picked day or range goes
 * to the static OnDatePickedListener of ChartDataPresenter, and then the dialog closes. When the
 * selection is incomplete, or the mode is any other value, the method returns early and the dialog
 * stays open. The calendar view is looked up afresh by ResourceIds.calendarView on every read.
 */
package app.picker.dialog;

import android.view.View;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;

import app.checkout.ResourceIds;
import app.picker.calendar.CalendarDay;
import app.picker.calendar.type.CalendarType;
import app.picker.model.SelectionState;

/**
 * Confirm handler. It reports the current selection to the static listener, then calls
 * dialog.dismiss() only when the selection is complete.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * The dialog's root view, searched for the calendar view on each click.
     */
    public final View view;
    public final ChartDataPresenter dialog;

    public ConfirmClickListener(View view, ChartDataPresenter dialog, CalendarType calendarType,
                                String typefacePath, CalendarDay currentDate) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The pick mode decides which picked dates must be present for the selection to count as
        // complete.
        SelectionState pickType = ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).getPickType();
        switch (pickType) {
            case SINGLE:
                if (((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).getPickedSingleDayCalendar() != null) {
                    // The listener is static and may be null. If it is, the switch still breaks
                    // and dialog.dismiss still runs.
                    ChartDataPresenter.OnDatePickedListener listener = ChartDataPresenter.onDatePickedListener;
                    if (listener != null) {
                        CalendarDay pickedSingleDay = ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView))
                                .getPickedSingleDayCalendar();
                        // The day is fetched a second time. A null here throws
                        // NullPointerException rather than handing null to the listener.
                        if (pickedSingleDay == null) {
                            throw new NullPointerException();
                        }
                        listener.onGetDay(pickedSingleDay);
                    }
                    break;
                }
                // No single day is picked, so returning skips dismiss and leaves the dialog open.
                return;
            case RANGE_START:
            // Both range modes share one branch, so both ends must be set whichever end is
            // currently being picked.
            case RANGE_END:
                // Example: with a start date set and the end still null, control reaches the
                // return below, so there is no callback and the dialog stays open.
                if (((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).getPickedRangeStartCalendar() != null
                        && ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).getPickedRangeEndCalendar()
                        != null) {
                    ChartDataPresenter.OnDatePickedListener listener = ChartDataPresenter.onDatePickedListener;
                    if (listener != null) {
                        CalendarDay startDate = ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView))
                                .getPickedRangeStartCalendar();
                        // Each end is re-read and null-checked on its own before the callback.
                        if (startDate == null) {
                            throw new NullPointerException();
                        }
                        CalendarDay endDate = ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView))
                                .getPickedRangeEndCalendar();
                        if (endDate == null) {
                            throw new NullPointerException();
                        }
                        // The listener receives the start first, then the end.
                        listener.onGetDates(startDate, endDate);
                    }
                    break;
                }
                return;
            default:
                // Any other mode, such as NOTHING, has nothing to confirm, so the dialog stays
                // open.
                return;
        }
        // Reached only through a break, that is, after a complete selection, whether or not a
        // listener was set.
        dialog.dismiss();
    }
}
