/*
 * Unlike the library's BarData, keeps no y range and has no setBarWidth or groupBars.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData (v3.1.0): the data sets a BarChart draws, and the width
 * of a bar as a share of the space between two x values.
 */
public class BarData {

    protected List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setHighlightEnabled(boolean enabled) {
        for (BarDataSet set : mDataSets) {
            set.setHighlightEnabled(enabled);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (BarDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
