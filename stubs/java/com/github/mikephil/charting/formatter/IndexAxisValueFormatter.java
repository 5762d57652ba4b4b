package com.github.mikephil.charting.formatter;

import java.util.Collection;

/**
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter (v3.1.0): the value, rounded to an index,
 * picks its label from a fixed list; an index outside the list gives "".
 */
public class IndexAxisValueFormatter extends ValueFormatter {

    private String[] mValues = new String[] {};
    private int mValueCount = 0;

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            mValues = values.toArray(new String[0]);
            mValueCount = mValues.length;
        }
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValueCount || index != (int) value) {
            return "";
        }
        return mValues[index];
    }
}
