/*
 * Month-list adapter that adds only a public config slot to ModelAdapter.
 */
package app.picker.model.adapter;

import app.picker.model.config.PickerConfig;
import app.recycler.ModelAdapter;

/**
 * The month list of a calendar view: PickerModel items, each shown by a PickerViewHolder with the
 * settings of config.
 */
public class PickerAdapter extends ModelAdapter {

    public PickerConfig config;
}
