/* Stand-in for MPAndroidChart's DataSet: the entries of one series, its label and colours. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public abstract class DataSet<E extends Entry> {
    private final List<E> yVals;
    private final String label;
    private int[] colors;
    private int valueTextColor = Color.BLACK;

    public DataSet(List<E> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<E> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        this.colors = new int[]{color};
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getColor(int index) {
        // With no colours set this gives plain blue; MPAndroidChart's data sets start with one
        // light blue colour.
        return colors == null ? Color.BLUE : colors[index % colors.length];
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
