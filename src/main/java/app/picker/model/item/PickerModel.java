/*
 * Immutable list item naming one month for the picker's month list.
 */
package app.picker.model.item;

import app.recycler.Model;

/**
 * One month of the calendar list: year and 0-based month in the list's calendar system.
 */
public class PickerModel extends Model {

    public final int year;
    public final int month;

    public PickerModel(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
