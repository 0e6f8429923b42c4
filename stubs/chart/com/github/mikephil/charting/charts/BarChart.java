/* Stand-in for MPAndroidChart's BarChart: see Chart. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {
    private int maxVisibleValueCount;
    private boolean pinchZoom;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }
}
