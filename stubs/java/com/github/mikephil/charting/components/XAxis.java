/*
 * Holds x-axis settings only, and its position enum lacks the library's BOTH_SIDED, TOP_INSIDE and
 * BOTTOM_INSIDE.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's XAxis (v3.1.0): where the labels go, how they are spaced, turned
 * and formatted, and whether the axis and grid lines are drawn. BarChart reads these when it draws.
 */
public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private float mLabelRotationAngle;
    private ValueFormatter mValueFormatter;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    /**
     * Without a formatter set, labels are the whole numbers of the x values.
     */
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The cast truncates, so 2.7 gives "2", while the library's default formatter
                    // shows decimals chosen from the axis range.
                    return String.valueOf((int) value);
                }
            };
        }
        return mValueFormatter;
    }
}
