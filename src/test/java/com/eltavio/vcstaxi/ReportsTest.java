/*
 * Opens each report from the main menu and reads its rows for today. Multi-car reports pick cars
 * 101 and 102 in the car dialog; single-car reports use the spinner's default car. Other tests
 * force a failed or empty answer, leave reports while they load, and move the speed report to a
 * range with no data. The first row in these lists is position 1, because position 0 holds no data
 * row.
 */
package com.eltavio.vcstaxi;

import static org.junit.Assert.assertEquals;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.eltavio.vcstaxi.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Each report opened from the menu, for today and the data file's cars. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends ScreenTestBase {

    /** A multi-car report for cars 101 and 102. */
    private RecyclerView multiCar(int menuId) {
        // Signs in anew for each report, so every test starts from a fresh main screen.
        View root = open(signInToCarList(), menuId);
        pickCars(root, R.id.txtCarPlate3, 0, 1);
        // The car field lists each picked plate followed by a semicolon.
        assertEquals("30A-111.11;30A-222.22;", text(root, R.id.txtCarPlate3));
        return load(root, R.id.btnLoadData3, R.id.rcv3);
    }

    @Test
    public void failedOrEmptyAnswersEndTheWait() {
        View root = open(signInToCarList(), R.id.menu_bc_theoxe);
        // A null forced answer for BAO_CAO_THEO_XE must close the progress dialog and show the
        // network_error toast.
        server.forced.put("BAO_CAO_THEO_XE", null);
        root.findViewById(R.id.btnLoadData3).performClick();
        // The progress dialog is the latest dialog right after the click, so it is captured before
        // it closes.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
        assertEquals(root.getContext().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

        // An empty answer still installs an adapter, but txt_nodata is shown.
        server.forced.put("BAO_CAO_THEO_XE", "");
        load(root, R.id.btnLoadData3, R.id.rcv3);
        assertEquals(View.VISIBLE, root.findViewById(R.id.txt_nodata).getVisibility());
    }

    @Test
    public void reportsLeftWhileLoadingDoNotCrash() {
        MainActivity main = signInToCarList();
        server.delayMillis = 300;
        // For each of the three reports, the test starts a load, switches to menu_tienich, and
        // then waits 600 ms. That is longer than the 300 ms delay, so each answer lands on a
        // report that has already been left.
        for (int menuId : new int[]{R.id.menu_bc_theoxe, R.id.menu_bc_doanhthu, R.id.menu_bc_doanhthungay}) {
            open(main, menuId).findViewById(R.id.btnLoadData3).performClick();
            open(main, R.id.menu_tienich);
            long end = System.currentTimeMillis() + 600;
            waitFor(() -> System.currentTimeMillis() > end);
        }
    }

    @Test
    public void speedReportSamplesOneCarAndSaysWhenThereIsNoData() {
        MainActivity main = signInToCarList();
        View root = open(main, R.id.menu_bc_tocdo);
        RecyclerView list = load(root, R.id.btnLoadData2, R.id.rcv2);
        // The speed report samples one car: 10 items for the default spinner car.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("3", "07:20:00 " + today(), "70"), row(list, 3));

        ((Spinner) root.findViewById(R.id.spinCarPlate2)).setSelection(1);
        // Months are passed from 1, and pickDate subtracts one for the picker. The field shows
        // year/month/day without zero padding.
        pickDate(root, R.id.txtStartDate2, 2020, 1, 5);
        pickDate(root, R.id.txtFinishDate2, 2020, 1, 6);
        assertEquals("2020/1/5", text(root, R.id.txtStartDate2));
        load(root, R.id.btnLoadData2, R.id.rcv2);
        // With no data, the list is hidden and txt_nodata is shown in its place.
        assertEquals(View.VISIBLE, root.findViewById(R.id.txt_nodata).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void tripRevenueReportListsFinishedTrips() {
        RecyclerView list = multiCar(R.id.menu_bc_doanhthu);
        assertEquals(3, list.getAdapter().getItemCount());
        // One finished trip per row: times, the start and end addresses, distances, duration and
        // fare.
        assertEquals(Arrays.asList("1", "11", today(), "07:10:00", "07:40:00", "Hàng Bài", "Đống Đa", "1.03", "3.32", "120", "150000", "Có"), row(list, 1));
        // Column 10 holds the fare, which differs between the two trips.
        assertEquals("120000", row(list, 2).get(10));
    }

    @Test
    public void revenuePerDayReportSumsEachCarsDay() {
        RecyclerView list = multiCar(R.id.menu_bc_doanhthungay);
        // Total distance 6.28 is 4.0 plus 2.28. 170000 is the day's takings, and 2 is the trip
        // count seen in the car list.
        assertEquals(Arrays.asList("1", today(), "11", "6.28", "4.0", "2.28", "170000", "2", "0"), row(list, 1));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void perCarReportCountsOverSpeedBandsAndStops() {
        RecyclerView list = multiCar(R.id.menu_bc_theoxe);
        // Columns after the distance count speed bands, and the last column counts stops. Each
        // plate gets its own row.
        assertEquals(Arrays.asList("1", "30A-111.11", "Taxi", "6.28", "0", "1", "0", "0", "2"), row(list, 1));
        assertEquals(Arrays.asList("2", "30A-222.22", "Taxi", "2.9", "1", "0", "0", "0", "1"), row(list, 2));
    }

    @Test
    public void drivingTimeReportListsDrivingStretches() {
        RecyclerView list = multiCar(R.id.menu_bc_thoigianlai);
        assertEquals(4, list.getAdapter().getItemCount());
        // A driving stretch shows the driver, coordinates, an address, the start time and a
        // duration in the short format.
        assertEquals(Arrays.asList("1", "30A-111.11", "Nguyễn Văn An", "21.03 105.85", "Tràng Tiền", "07:05:00 " + today(), "35'", ""), row(list, 1));
    }

    @Test
    public void journeyReportListsOneCarsSignals() {
        View root = open(signInToCarList(), R.id.menu_bc_hanhtrinh);
        RecyclerView list = load(root, R.id.btnLoadData2, R.id.rcv2);
        assertEquals(14, list.getAdapter().getItemCount());
        // The journey report has the same 14 items as the journey screen, with coordinates joined
        // by a comma.
        assertEquals(Arrays.asList("2", "07:05:00 " + today(), "21.03,105.85", "Tràng Tiền"), row(list, 2));
    }

    @Test
    public void overSpeedReportShowsWhereTheStretchStarted() {
        RecyclerView list = multiCar(R.id.menu_bc_quatocdo);
        assertEquals(2, list.getAdapter().getItemCount());
        // Speed 75 against a limit of 60, with the address and coordinates where the stretch
        // started.
        assertEquals(Arrays.asList("1", "30A-111.11", "07:20:00 " + today(), "75", "60", "Giải Phóng", "21.04 105.835"), row(list, 1));
    }

    @Test
    public void stopReportTellsStopsFromParkings() {
        RecyclerView list = multiCar(R.id.menu_bc_dungdo);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("2", "30A-111.11", "Nguyễn Văn An", "07:40:00 " + today(), "Dừng", "30'", "Đống Đa"), row(list, 2));
        // Stops show as Dừng and parkings as Đỗ, each with its duration in the short format.
        assertEquals(Arrays.asList("3", "30A-222.22", "Lê Văn Bình", "08:40:00 " + today(), "Đỗ", "20'", "Cổ Nhuế"), row(list, 3));
    }

    @Test
    public void fuelReportAppliesEachCarsNorm() {
        RecyclerView list = multiCar(R.id.menu_bc_nhienlieu);
        // Fuel is the distance times the norm over 100: 6.28 × 8.0 / 100 = 0.5024. Double
        // arithmetic gives 0.5024000000000001, and the report shows it unrounded.
        assertEquals(Arrays.asList("1", "30A-111.11", "6.28", "Xăng RON95", "8.0", "0.5024000000000001"), row(list, 1));
        // The second car uses a different fuel type, so each car's own norm and fuel are applied.
        assertEquals("Dầu DO", row(list, 2).get(3));
    }
}
