/*
 * Kotlin no-argument function object that pushes the current PickerConfig values onto the month
 * view inside one list item. Each call reads the config afresh, so running it again after the
 * config changes refreshes the view.
 */
package app.picker.model.holder;

import android.view.View;

import com.aminography.primedatepicker.monthview.PrimeMonthView;

import app.picker.model.R;
import app.picker.model.config.PickerConfig;
import app.picker.model.item.PickerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that copies the config onto the item's month view. Only the config and
 * the view are kept; the model and holder arguments are ignored.
 */
public final class MonthViewCallback extends Lambda<Unit> implements Function0<Unit> {
    public final PickerConfig config;
    public final View itemView;

    public MonthViewCallback(PickerConfig config, PickerModel model, View itemView, PickerViewHolder holder,
                             PickerModel item) {
        // 0 is the function's arity, as the Kotlin Lambda base requires.
        super(0);
        this.config = config;
        this.itemView = itemView;
    }

    @Override
    public Unit invoke() {
        // Looked up on every call, so the item view must contain a view with the monthView id.
        PrimeMonthView monthView = itemView.findViewById(R.id.monthView);
        monthView.setCalendarType(config.getCalendarType());
        monthView.setLocale(config.getLocale());
        monthView.setTypeface(config.getTypeface());
        monthView.setMinDateCalendar(config.getMinDateCalendar());
        monthView.setMaxDateCalendar(config.getMaxDateCalendar());
        monthView.setPickType(config.getPickType());
        monthView.setPickedSingleDayCalendar(config.getPickedSingleDayCalendar());
        monthView.setPickedRangeStartCalendar(config.getPickedRangeStartCalendar());
        monthView.setPickedRangeEndCalendar(config.getPickedRangeEndCalendar());
        // Function0 must return a value; Unit.INSTANCE is the Kotlin value that carries no result.
        return Unit.INSTANCE;
    }
}
