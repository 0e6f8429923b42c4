/* Stand-in for MPAndroidChart's ChartData: the x labels and the one data set of a chart. */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<D extends DataSet<?>> {
    private final List<String> xVals;
    private final D dataSet;

    public ChartData(List<String> xVals, D dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public D getDataSet() {
        return dataSet;
    }
}
