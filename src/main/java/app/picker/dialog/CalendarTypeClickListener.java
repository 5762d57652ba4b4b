package app.picker.dialog;

import android.view.View;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;

import java.util.Locale;

import app.checkout.ResourceIds;
import app.picker.calendar.CalendarDay;
import app.picker.calendar.type.CalendarFactory;
import app.picker.calendar.type.CalendarType;

/**
 * Only the view and the calendar type are kept. The dialog, typefacePath and currentDate arguments are ignored.
 */
public final class CalendarTypeClickListener implements View.OnClickListener {
    public final View view;
    public final CalendarType calendarType;

    public CalendarTypeClickListener(View view, ChartDataPresenter dialog, CalendarType calendarType,
                                     String typefacePath, CalendarDay currentDate) {
        this.view = view;
        this.calendarType = calendarType;
    }

    @Override
    public final void onClick(View v) {
        // Today is built from the stored calendar type and the view's current locale. Its year and
        // month are then passed to the view's goTo method.
        Locale locale = ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).getLocale();
        CalendarDay today = CalendarFactory.createCalendarDate(calendarType, locale);
        ((PrimeCalendarView) view.findViewById(ResourceIds.calendarView)).goTo(today.year, today.month, true);
    }
}
