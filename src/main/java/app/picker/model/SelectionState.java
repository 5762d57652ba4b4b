/*
 * Four selection states; RangeListener.updateRange receives one along with its days.
 */
package app.picker.model;

public enum SelectionState {
    SINGLE,
    RANGE_START,
    RANGE_END,
    NOTHING;

}
