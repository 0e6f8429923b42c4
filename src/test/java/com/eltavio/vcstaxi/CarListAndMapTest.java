/*
 * Drives the main screen's car list and the single-car map the way a user does, against the server
 * started by ScreenTestBase. One test reads the list's rows and icons. Two tests pause, resume or
 * recreate activities while answers are delayed or still arriving. The last test follows a tapped
 * row into MapsActivity, checks the marker, the camera, both dialogs and the refresh that replaces
 * the marker. Delays are set through server.delayMillis and always reset to 0 before the test
 * ends.
 */
package com.eltavio.vcstaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.eltavio.vcstaxi.activitys.MainActivity;
import com.eltavio.vcstaxi.activitys.MapsActivity;
import com.eltavio.vcstaxi.model.CarInfo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CarListAndMapTest extends ScreenTestBase {

    /**
     * Calls row first so the list is measured and laid out; otherwise
     * findViewHolderForAdapterPosition would return null for an unbound row. The shadow drawable's
     * resource id shows which icon resource was set.
     */
    private int icon(RecyclerView list, int position) {
        row(list, position);
        ImageView image = (ImageView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageCar);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Expects three cars. Row 0's texts come in layout order, with labels and values interleaved.
     */
    @Test
    public void listsTheUsersCarsWithStatusIconAndTakings() {
        MainActivity main = signInToCarList();
        RecyclerView list = list(content(main).getView(), R.id.listRecycleCar);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("11", "30A-111.11", "40km/h", "Láng Hạ", "Số cuốc: ", "2", "  Cuốc: ", "20000", "  Trong ngày: ", "170000"), row(list, 0));
        // Index 2 of each row is the status text, so this checks the parked car and the car
        // without GPS.
        assertEquals("Đỗ 20'", row(list, 1).get(2));
        assertEquals("Mất GPS", row(list, 2).get(2));
        // Each status maps to its own icon, in the same order as the status texts above.
        assertEquals(R.drawable.dangdi_icon, icon(list, 0));
        assertEquals(R.drawable.dangdo_icon, icon(list, 1));
        assertEquals(R.drawable.nogps_icon, icon(list, 2));
        // The list is refreshed by installing a new adapter, so the test waits until the adapter
        // instance changes.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        waitFor(() -> list.getAdapter() != shown);
    }

    @Test
    public void carListSurvivesRecreationAndAnAnswerWhilePaused() {
        // recreate returns a new activity, so main here is the recreated instance and not the
        // signed-in one.
        MainActivity main = controller(signInToCarList()).recreate().get();
        waitFor(() -> content(main) != null && list(content(main).getView(), R.id.listRecycleCar).getAdapter() != null);

        // A 500 ms delay keeps the menu_vitri request in flight while the activity is paused. The
        // 1 s wait then lets the answer land during the pause, and resume must still end with a
        // bound list.
        server.delayMillis = 500;
        shadowOf(main).clickMenuItem(R.id.menu_vitri);
        shadowOf(Looper.getMainLooper()).idle();
        controller(main).pause();
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        server.delayMillis = 0;
        controller(main).resume();
        waitFor(() -> list(content(main).getView(), R.id.listRecycleCar).getAdapter() != null);
    }

    @Test
    public void infoBeforeTheFirstRefreshShowsNothing() {
        // The delay keeps the first car detail from arriving, so the info menu has nothing to show
        // yet.
        server.delayMillis = 500;
        CarInfo car = new CarInfo();
        car.setCarID(101);
        MapsActivity maps = launch(MapsActivity.class, new Intent().putExtra("carinfo", car));
        shadowOf(maps).clickMenuItem(R.id.action_info);
        // No dialog may open while no detail is loaded.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The tap on row 0 must pass car 101 in the carinfo extra. That intent then starts the map
     * screen directly.
     */
    @Test
    public void tappedCarShowsOnTheMapWithItsDetails() {
        MainActivity main = signInToCarList();
        RecyclerView list = list(content(main).getView(), R.id.listRecycleCar);
        // Lays the list out so the row's view holder exists to be clicked.
        row(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(101, ((CarInfo) intent.getSerializableExtra("carinfo")).getCarID());

        MapsActivity maps = launch(MapsActivity.class, intent);
        GoogleMap map = ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // Returns null until the first refresh adds a marker, so waitFor keeps polling.
        Marker car = waitFor(() -> map.getMarkers().isEmpty() ? null : map.getMarkers().get(0));
        assertEquals("30A-111.11", car.getTitle());
        assertEquals("taxi/running-left-up.png", car.getIcon().asset);
        assertEquals(21.06, car.getPosition().latitude, 1e-9);
        // The camera is centred on the car at zoom 15.
        assertEquals(105.805, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(15, map.getCameraPosition().zoom, 0);

        // A marker click opens a dialog. It is dismissed so that the info menu's dialog becomes
        // the latest one.
        map.clickMarker(car);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        shadowOf(maps).clickMenuItem(R.id.action_info);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("0900000001", text(dialog.getWindow().getDecorView(), R.id.textTaxiPhone));
        assertEquals("00:00:00 2027-06-30", text(dialog.getWindow().getDecorView(), R.id.textTaxiTime));
        assertEquals("20000 VNĐ", text(dialog.getWindow().getDecorView(), R.id.textCostCuocHienTai));
        assertEquals("1.25/0.68", text(dialog.getWindow().getDecorView(), R.id.textTaxiKM1));
        assertEquals("2", text(dialog.getWindow().getDecorView(), R.id.textSoCuoc));
        // These distances, 2.28 and 4.0, sum to the 6.28 total shown in the reports for the same
        // car.
        assertEquals("2.28km", text(dialog.getWindow().getDecorView(), R.id.textKMKoKhach2));
        assertEquals("4.0km", text(dialog.getWindow().getDecorView(), R.id.textKMCoKhach2));
        assertEquals("170000 VNĐ", text(dialog.getWindow().getDecorView(), R.id.textSumMoney));
        // A later refresh replaces the marker instead of adding one, so exactly one remains.
        waitFor(() -> map.getMarkers().get(0) != car);
        assertEquals(1, map.getMarkers().size());
    }
}
