/*
 * A no-argument Kotlin function object that restores the calendar view's setup from the dialog's
 * argument Bundle. It does nothing once the view's pick type is something other than NOTHING, so a
 * selection already in place is not overwritten. Otherwise it sets the calendar type and
 * horizontal fling. It then sets the min and max dates, the pick type, and the picked single day
 * and range ends, with each date string parsed by DateStringParser. A missing Bundle or key passes
 * null to the parser and leaves the pick type as NOTHING.
 */
package app.picker.dialog;

import android.os.Bundle;
import android.view.View;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;

import app.checkout.ResourceIds;
import app.picker.calendar.CalendarDay;
import app.picker.calendar.type.CalendarType;
import app.picker.model.SelectionState;
import app.picker.util.DateStringParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Lambda and implementing Function0 lets this object be passed where Kotlin expects a
 * function taking no arguments and returning Unit.
 */
public final class RestoreStateAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;
    public final ChartDataPresenter dialog;
    public final CalendarType calendarType;

    public RestoreStateAction(View view, ChartDataPresenter dialog, CalendarType calendarType,
                              String typefacePath, CalendarDay currentDate) {
        // Declares an arity of zero, matching Function0.
        super(0);
        this.view = view;
        this.dialog = dialog;
        this.calendarType = calendarType;
    }

    @Override
    public Unit invoke() {
        // Set up the calendar from the dialog arguments only while nothing is picked yet
        if (((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).getPickType() == SelectionState.NOTHING) {
            ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).setCalendarType(calendarType);
            ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView))
                    .setFlingOrientation(PrimeCalendarView.FlingOrientation.HORIZONTAL);
            // getArguments is read again before each key, and a null Bundle is tolerated at every
            // read.
            Bundle arguments = dialog.getArguments();
            ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).setMinDateCalendar(
                    DateStringParser.instance.parseDate(arguments != null ? arguments.getString("minDateCalendar") : null));
            arguments = dialog.getArguments();
            ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).setMaxDateCalendar(
                    DateStringParser.instance.parseDate(arguments != null ? arguments.getString("maxDateCalendar") : null));
            arguments = dialog.getArguments();
            // The stored string must be a SelectionState constant name, for example "RANGE_START",
            // because any other non-null text makes valueOf throw IllegalArgumentException.
            String pickType = arguments != null ? arguments.getString("pickType") : null;
            // A missing key falls back to NOTHING.
            if (pickType == null) {
                pickType = SelectionState.NOTHING.name();
            }
            ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).setPickType(SelectionState.valueOf(pickType));
            arguments = dialog.getArguments();
            ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).setPickedSingleDayCalendar(
                    DateStringParser.instance.parseDate(arguments != null ? arguments.getString("pickedSingleDayCalendar") : null));
            arguments = dialog.getArguments();
            ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).setPickedRangeStartCalendar(
                    DateStringParser.instance.parseDate(arguments != null ? arguments.getString("pickedRangeStartCalendar") : null));
            arguments = dialog.getArguments();
            ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).setPickedRangeEndCalendar(
                    DateStringParser.instance.parseDate(arguments != null ? arguments.getString("pickedRangeEndCalendar") : null));
        }
        // Unit.INSTANCE is returned on both paths because Function0<Unit> needs a non-void result.
        return Unit.INSTANCE;
    }
}
