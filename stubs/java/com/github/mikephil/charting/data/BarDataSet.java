/*
 * Has no stacked-bar handling, unlike the library.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (v3.1.0): a labelled list of bar entries.
 */
public class BarDataSet extends BaseDataSet<BarEntry> {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
