/*
 * A spinner that also reports a repeat selection of the current position to its item-selected
 * listener.
 */
package com.torvevo.retail.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class DoubleSelectionSpinner extends AppCompatSpinner {

    public DoubleSelectionSpinner(Context context) {
        super(context);
    }

    public DoubleSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleSelectionSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Selecting the already selected position still notifies the listener
    @Override
    public void setSelection(int position) {
        // The comparison must be made before super.setSelection, because afterwards the selected
        // position already equals position and every call would look like a repeat.
        boolean sameSelection = position == this.getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelection && this.getOnItemSelectedListener() != null) {
            // The base class reports only changed selections, so the listener, if one is set, is
            // called directly.
            this.getOnItemSelectedListener().onItemSelected(this, this.getSelectedView(), position, this.getSelectedItemId());
        }
    }

    /**
     * Repeats the one-argument override so that callers of either overload get the same repeat
     * notification; with no listener set, it behaves like the base spinner.
     */
    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelection = position == this.getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelection && this.getOnItemSelectedListener() != null) {
            this.getOnItemSelectedListener().onItemSelected(this, this.getSelectedView(), position, this.getSelectedItemId());
        }
    }
}
