/*
 * Collects an MPAndroidChart bar data set, a list of label strings and a total commission figure.
 * There is no constructor, so the data set and labels stay null and the total stays 0.0 until the
 * setters run.
 */
package com.torvevo.retail.model;

import com.github.mikephil.charting.data.BarDataSet;

import java.util.List;

public class TransactionReport {

    public BarDataSet dataSet;
    public List<String> labels;
    public double totalCommission;

    public BarDataSet getDataSet() {
        return dataSet;
    }

    public void setTotalCommission(double totalCommission) {
        this.totalCommission = totalCommission;
    }

    public void setDataSet(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<String> getLabels() {
        return labels;
    }

    public double getTotalCommission() {
        return totalCommission;
    }
}
