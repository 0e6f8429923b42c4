/* Stand-in for MPAndroidChart's PieDataSet: see DataSet. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    private float sliceSpace;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Stored only, so slices touch, unlike MPAndroidChart's gap of this size.
     */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }
}
