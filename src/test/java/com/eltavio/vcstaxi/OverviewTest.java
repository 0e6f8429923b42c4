/*
 * Checks the overview screen's two charts. A pie chart splits the cars into two groups, and a bar
 * chart shows today's takings per car. The second test switches away from the screen and recreates
 * the activity while answers are delayed, and passes if nothing throws.
 */
package com.eltavio.vcstaxi;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.eltavio.vcstaxi.activitys.MainActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OverviewTest extends ScreenTestBase {

    @Test
    public void chartsCountPassengersAndTodaysTakingsPerCar() {
        MainActivity main = signInToCarList();
        View root = open(main, R.id.menu_tongquan);
        BarChart bar = (BarChart) root.findViewById(R.id.chart2);
        // The bar data arrives with the server answer, so waitFor polls until it is set. The pie
        // is read afterwards.
        BarData bars = waitFor(bar::getData);
        PieData pie = ((PieChart) root.findViewById(R.id.chart1)).getData();
        assertEquals(Arrays.asList("Có khách", "Không khách"), pie.getXVals());
        // The pie's values count cars: 1 in the first group and 2 in the second, which adds up to
        // the three listed cars.
        assertEquals(1, pie.getDataSet().getYVals().get(0).getVal(), 0);
        assertEquals(2, pie.getDataSet().getYVals().get(1).getVal(), 0);
        assertEquals(Arrays.asList("11", "12", "13"), bars.getXVals());
        // The first bar, 170000, equals the daily takings shown in row 0 of the car list.
        assertEquals(170000, bars.getDataSet().getYVals().get(0).getVal(), 0);
        assertEquals(60000, bars.getDataSet().getYVals().get(2).getVal(), 0);
    }

    @Test
    public void chartsSurviveBeingLeftOrRecreatedWhileLoading() {
        MainActivity main = signInToCarList();
        // A 300 ms delay makes the overview's answers arrive after the user has switched to
        // menu_tienich.
        server.delayMillis = 300;
        open(main, R.id.menu_tongquan);
        open(main, R.id.menu_tienich);
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);

        // Reopening and then recreating makes answers land on a destroyed activity. Once the delay
        // is reset, settle lets them arrive before teardown.
        open(main, R.id.menu_tongquan);
        MainActivity again = controller(main).recreate().get();
        waitFor(() -> content(again) != null && content(again).getView() != null);
        server.delayMillis = 0;
        settle();
    }
}
