package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (v3.1.0): turns a chart value into the text drawn
 * for it. By default one decimal place, as the library's default value formatter.
 */
public abstract class ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    /**
     * Grouped, with one decimal here; the library's base method returns String.valueOf(value).
     */
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
