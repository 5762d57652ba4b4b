/*
 * Bottom-sheet date picker whose settings live as strings in the argument Bundle, so a recreated
 * fragment can rebuild itself from them. create writes the settings, with storeDate turning each
 * CalendarDay into a string. onViewCreated reads them back, configures the calendar view and wires
 * the header and the three buttons. Picks from the calendar view come back through updateRange,
 * which rewrites the header. onCancel reads only the static cancel slot, so it calls the listener
 * of the most recently shown dialog.
 */
package app.picker.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.checkout.ResourceIds;
import app.picker.calendar.CalendarDay;
import app.picker.calendar.type.CalendarType;
import app.picker.model.R;
import app.picker.model.RangeListener;
import app.picker.model.SelectionState;
import app.picker.util.DateStringParser;

/**
 * Date picker in a bottom sheet: a header with the picked day or range, the calendar view and the
 * today, cancel and confirm buttons. Its settings travel in the argument Bundle, each calendar as
 * "type-locale-year-month-day" (read back by DateStringParser). The listeners given to a dialog
 * take the static slots when it is shown, so the buttons reach the listeners of the dialog on
 * screen.
 */
public class ChartDataPresenter extends BottomSheetDialogFragment implements RangeListener {

    /**
     * Shared by every instance and overwritten on each show.
     */
    public static OnDatePickedListener onDatePickedListener;
    public static DialogInterface.OnCancelListener onCancelListener;

    /**
     * Held per instance until show publishes them, so set them before calling show.
     */
    private OnDatePickedListener datePickedListener;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Assigned in onViewCreated; updateRange writes to it and cannot run before the view exists.
     */
    private TextView headerView;

    /**
     * Told the range, or the single day, the user confirmed.
     */
    public interface ChartListener {
        void onRangeSelected(CalendarDay startDay, CalendarDay endDay);

        void onDateSelected(CalendarDay day);
    }

    public interface OnDatePickedListener {
        void onGetDay(CalendarDay day);

        void onGetDates(CalendarDay startDay, CalendarDay endDay);
    }

    /**
     * The calendar type and locale are those of currentDateCalendar, which is also the month shown
     * first. Any other calendar may be null.
     */
    public static ChartDataPresenter create(CalendarDay currentDateCalendar, CalendarDay minDateCalendar,
                                            CalendarDay maxDateCalendar, SelectionState pickType,
                                            CalendarDay pickedSingleDayCalendar, CalendarDay pickedRangeStartCalendar,
                                            CalendarDay pickedRangeEndCalendar, String typefacePath) {
        Bundle arguments = new Bundle();
        // The dialog's type comes only from currentDateCalendar; every other calendar keeps its
        // own type inside its stored string.
        arguments.putString("calendarType", currentDateCalendar.getType().name());
        arguments.putString("currentDateCalendar", storeDate(currentDateCalendar));
        arguments.putString("minDateCalendar", storeDate(minDateCalendar));
        arguments.putString("maxDateCalendar", storeDate(maxDateCalendar));
        arguments.putString("pickType", pickType.name());
        arguments.putString("pickedSingleDayCalendar", storeDate(pickedSingleDayCalendar));
        arguments.putString("pickedRangeStartCalendar", storeDate(pickedRangeStartCalendar));
        arguments.putString("pickedRangeEndCalendar", storeDate(pickedRangeEndCalendar));
        arguments.putString("typefacePath", typefacePath);
        ChartDataPresenter dialog = new ChartDataPresenter();
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Null stays null, so a missing bound or pick is stored as absent. Example: 5 Farvardin 1400
     * in a Persian locale gives "PERSIAN-fa-1400-0-5", with the month still 0-based.
     */
    private static String storeDate(CalendarDay calendar) {
        if (calendar == null) {
            return null;
        }
        return calendar.getType().name() + "-" + calendar.getLocale().getLanguage() + "-" + calendar.year + "-"
                + calendar.month + "-" + calendar.dayOfMonth;
    }

    public void setListener(final ChartListener listener) {
        // Adapts the caller's ChartListener to OnDatePickedListener; a later call replaces the
        // earlier listener.
        datePickedListener = new OnDatePickedListener() {
            @Override
            public void onGetDay(CalendarDay day) {
                listener.onDateSelected(day);
            }

            @Override
            public void onGetDates(CalendarDay startDay, CalendarDay endDay) {
                listener.onRangeSelected(startDay, endDay);
            }
        };
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        // Takes effect only at the next show.
        cancelListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "ChartDataPresenter");
    }

    /**
     * Shown already, it stays the one dialog: cancelling it after a custom range puts the spinner
     * back on that range, which asks for the dialog again.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Returning here leaves the static listeners and the open dialog unchanged.
        if (isAdded()) {
            return;
        }
        // Copied before super.show, so the static slots already hold this dialog's listeners when
        // its view is built.
        onDatePickedListener = datePickedListener;
        onCancelListener = cancelListener;
        super.show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_date_range_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Throws if the argument is missing, so the dialog must come from create.
        CalendarType calendarType = CalendarType.valueOf(arguments.getString("calendarType"));
        String typefacePath = arguments.getString("typefacePath");
        CalendarDay currentDate = DateStringParser.instance.parseDate(arguments.getString("currentDateCalendar"));

        headerView = view.findViewById(R.id.pickerHeader);
        PrimeCalendarView calendarView = view.findViewById(ResourceIds.calendarView);
        // Without a typeface path, the views keep their default fonts.
        if (typefacePath != null) {
            Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), typefacePath);
            calendarView.setTypeface(typeface);
            headerView.setTypeface(typeface);
        }
        calendarView.setLocale(currentDate.getLocale());
        // From here on, each pick on the calendar view reaches updateRange and the header.
        calendarView.setOnDayPickedListener(this);
        new RestoreStateAction(view, this, calendarType, typefacePath, currentDate).invoke();
        calendarView.goTo(currentDate.year, currentDate.month, false);
        // Fills the header from what the calendar view holds right now, so a restored pick shows
        // before any tap.
        updateRange(calendarView.getPickType(), calendarView.getPickedSingleDayCalendar(),
                calendarView.getPickedRangeStartCalendar(), calendarView.getPickedRangeEndCalendar());

        // All three button listeners get the same parsed type, typeface and current date.
        view.findViewById(R.id.pickerTodayButton)
                .setOnClickListener(new CalendarTypeClickListener(view, this, calendarType, typefacePath, currentDate));
        view.findViewById(R.id.pickerNegativeButton)
                .setOnClickListener(new CancelClickListener(this, calendarType, typefacePath, currentDate));
        view.findViewById(R.id.pickerPositiveButton)
                .setOnClickListener(new ConfirmClickListener(view, this, calendarType, typefacePath, currentDate));
    }

    /**
     * Back or a tap outside the sheet: the cancel listener is told, as by the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Null when the last shown dialog had no cancel listener.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    /**
     * Shows what is picked so far in the header.
     */
    @Override
    public void updateRange(SelectionState state, CalendarDay singleDay, CalendarDay startDay, CalendarDay endDay) {
        String text;
        switch (state) {
            case SINGLE:
                // Example: a single pick of year 1400, month 0, day 5 shows "1400/01/05"; with no
                // pick the picker_pick_day text is shown.
                text = singleDay != null ? singleDay.getShortDateString() : getString(R.string.picker_pick_day);
                break;
            case RANGE_START:
            case RANGE_END:
                if (startDay == null) {
                    text = getString(R.string.picker_pick_start);
                } else {
                    // Until an end day exists, the picker_pick_end text fills the second slot
                    // after the start date.
                    text = getString(R.string.picker_range, startDay.getShortDateString(),
                            endDay != null ? endDay.getShortDateString() : getString(R.string.picker_pick_end));
                }
                break;
            // Any other selection state leaves the header empty.
            default:
                text = "";
        }
        headerView.setText(text);
    }
}
