package com.torvevo.retail.model;

import d.g.b.a.d.b_2;

import java.util.List;

/**
 * Nothing links dataSet, labels and totalCommission; each stays null or 0 until its own setter
 * runs.
 */
public class TransactionReport {

    public b_2 dataSet;
    public List<String> labels;
    public double totalCommission;

    public b_2 getDataSet() {
        return dataSet;
    }

    public void setTotalCommission(double totalCommission) {
        this.totalCommission = totalCommission;
    }

    public void setDataSet(b_2 dataSet) {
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
