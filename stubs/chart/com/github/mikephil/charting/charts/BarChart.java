/* Stand-in for MPAndroidChart's BarChart: see Chart. Draws one bar a value, its x label under it and its value above. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends Chart<BarData> {
    private int maxVisibleValueCount;
    private boolean pinchZoom;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored, never read when drawing; MPAndroidChart stops drawing value labels once more
     * entries than this are visible.
     */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BarData data = getData();
        // Draws nothing here, where MPAndroidChart shows its no-data text for a chart without
        // data.
        if (data == null || data.getDataSet().getYVals().isEmpty()) return;
        List<BarEntry> entries = data.getDataSet().getYVals();
        float max = 0;
        for (BarEntry e : entries) max = Math.max(max, e.getVal());
        Paint paint = textPaint();
        float line = paint.getTextSize() * 1.5f, slot = getWidth() / (float) entries.size();
        float bottom = getHeight() - line, top = line;
        for (BarEntry e : entries) {
            float x = slot * e.getXIndex() + slot / 2;
            float y = max <= 0 ? bottom : bottom - (bottom - top) * Math.max(e.getVal(), 0) / max;
            paint.setColor(data.getDataSet().getColor(e.getXIndex()));
            canvas.drawRect(x - slot * 0.3f, y, x + slot * 0.3f, bottom, paint);
            paint.setColor(data.getDataSet().getValueTextColor());
            canvas.drawText(String.valueOf(e.getVal()), x, y - line / 3, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(data.getXVals().get(e.getXIndex()), x, getHeight() - line / 3, paint);
        }
    }
}
