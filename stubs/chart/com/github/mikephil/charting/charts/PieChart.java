/* Stand-in for MPAndroidChart's PieChart: see Chart. Draws one slice a value, each with its label and value. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

import java.util.List;
import java.util.Locale;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PieData data = getData();
        if (data == null) return;
        List<Entry> entries = data.getDataSet().getYVals();
        float sum = 0;
        for (Entry e : entries) sum += e.getVal();
        if (sum <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        Paint paint = textPaint();
        float start = -90;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360 * entries.get(i).getVal() / sum;
            paint.setColor(data.getDataSet().getColor(i));
            // Each slice is a full wedge; MPAndroidChart's PieChart by default leaves a hole in
            // the centre.
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(data.getDataSet().getValueTextColor());
        start = -90;
        for (Entry e : entries) {
            float sweep = 360 * e.getVal() / sum;
            double middle = Math.toRadians(start + sweep / 2);
            String value = usePercentValues ? String.format(Locale.US, "%.1f %%", 100 * e.getVal() / sum) : String.valueOf(e.getVal());
            canvas.drawText(data.getXVals().get(e.getXIndex()) + " " + value,
                    cx + (float) Math.cos(middle) * radius * 0.6f, cy + (float) Math.sin(middle) * radius * 0.6f, paint);
            start += sweep;
        }
    }
}
