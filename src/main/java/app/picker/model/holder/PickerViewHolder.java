/*
 * List holder for one month that forwards pick and height reports from its month view to the
 * shared PickerConfig. The config then hears of events from whichever month raised them.
 */
package app.picker.model.holder;

import com.aminography.primedatepicker.monthview.PrimeMonthView;

import app.picker.calendar.CalendarDay;
import app.picker.model.R;
import app.picker.model.RangeListener;
import app.picker.model.SelectionState;
import app.picker.model.adapter.PickerAdapter;
import app.picker.model.config.PickerConfig;
import app.picker.model.item.PickerModel;
import app.recycler.ModelViewHolder;

/**
 * Holds one month view and passes what it reports (a picked day, its height) on to the config.
 */
public class PickerViewHolder extends ModelViewHolder<PickerModel> implements RangeListener, PrimeMonthView.OnHeightDetectListener {

    public final PickerConfig config;

    public PickerViewHolder(PickerAdapter adapter, PickerConfig config) {
        // Each holder inflates item_picker_month.
        super(adapter, R.layout.item_picker_month);
        this.config = config;
    }

    @Override
    public void updateRange(SelectionState state, CalendarDay singleDay, CalendarDay startDay, CalendarDay endDay) {
        // With no config, the report is dropped instead of failing.
        if (config != null) {
            config.updateRange(state, singleDay, startDay, endDay);
        }
    }

    @Override
    public void onHeightDetect(float height) {
        if (config != null) {
            // Same null rule as updateRange.
            config.onHeightDetect(height);
        }
    }
}
