/*
 * Combines what the library splits between BaseDataSet and DataSet, since the entries are kept
 * here.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BaseDataSet (v3.1.0): the entries of one data set with its label,
 * colour, value text size and highlight flag (the stand-in chart does not highlight).
 */
public abstract class BaseDataSet<T> {

    protected List<Integer> mColors;
    protected List<T> mEntries;
    private String mLabel;
    protected boolean mHighlightEnabled = true;
    protected float mValueTextSize = Utils.convertDpToPixel(17f);

    public BaseDataSet(List<T> entries, String label) {
        mColors = new ArrayList<>();
        // the library's default colour
        mColors.add(Color.rgb(140, 234, 255));
        mEntries = entries != null ? entries : new ArrayList<T>();
        mLabel = label;
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    /**
     * Size in dp, kept in pixels.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }
}
