/*
 * Covers two screens opened from the main menu: journey playback and camera images. Each test
 * loads its list with the load button and reads rows. It clicks a row, checks the pos extra in the
 * started intent, and then launches that activity with the intent. In both lists, adapter position
 * 0 holds no data row, so pos is the adapter position minus one. The playback test follows the car
 * marker until it moves past a latitude and then stops it.
 */
package com.eltavio.vcstaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.eltavio.vcstaxi.activitys.GalleryActivity;
import com.eltavio.vcstaxi.activitys.MainActivity;
import com.eltavio.vcstaxi.activitys.MapHanhTrinhActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JourneyAndImagesTest extends ScreenTestBase {

    /**
     * The car marker is added after the start marker, so the last marker in the list is taken as
     * the car.
     */
    private static Marker car(GoogleMap map) {
        List<Marker> markers = map.getMarkers();
        return markers.get(markers.size() - 1);
    }

    /**
     * There are 14 adapter items: one leading item and 13 signals, matching the polyline's 13
     * points below.
     */
    @Test
    public void journeyRowPlaysTheCarBackOnTheMap() {
        MainActivity main = signInToCarList();
        View root = open(main, R.id.menu_hanhtrinh);
        RecyclerView list = load(root, R.id.btnLoadData2, R.id.rcv2);
        assertEquals(14, list.getAdapter().getItemCount());
        // Row 1 shows the stop duration through the short time format. Row 2 shows a moving speed.
        assertEquals(Arrays.asList("1", "07:00:00", "Dừng 0'' "), row(list, 1));
        assertEquals(Arrays.asList("2", "07:05:00", "30km/h"), row(list, 2));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Clicking adapter position 1 sends pos 0. The default of -2 tells a missing extra apart
        // from any real index.
        assertEquals(0, intent.getIntExtra("pos", -2));

        MapHanhTrinhActivity playback = launch(MapHanhTrinhActivity.class, intent);
        GoogleMap map = ((MapFragment) playback.getFragmentManager().findFragmentById(R.id.mapHanhTrinh)).getMap();
        assertEquals(13, map.getPolylines().get(0).getPoints().size());
        // The first marker uses the targetb drawable resource, whereas the car uses an asset
        // image.
        assertEquals(R.drawable.targetb, map.getMarkers().get(0).getIcon().resourceId);
        assertEquals(21.0285, car(map).getPosition().latitude, 1e-9);
        assertEquals("cars/car_left_up_left.png", car(map).getIcon().asset);

        View xem = playback.findViewById(R.id.btnXem);
        // btnXem only becomes visible once the screen is ready to play.
        waitFor(() -> xem.getVisibility() == View.VISIBLE);
        xem.performClick();
        // Playback moves the car marker north over time. Reaching 21.045 from 21.0285 proves it
        // advanced several steps.
        waitFor(() -> car(map).getPosition().latitude >= 21.045);
        playback.findViewById(R.id.btnDung).performClick();
        // Pressing btnDung stops playback and brings btnXem back.
        assertEquals(View.VISIBLE, xem.getVisibility());
    }

    @Test
    public void imageRowOpensThatImage() {
        MainActivity main = signInToCarList();
        View root = open(main, R.id.menu_hinhanh);
        // The car spinner offers two cars.
        assertEquals(2, ((Spinner) root.findViewById(R.id.spinCarPlate2)).getCount());
        RecyclerView list = load(root, R.id.btnLoadData2, R.id.rcv2);
        // Row 2 is the second image; the columns are the index, time with today's date, camera
        // number and address.
        assertEquals(Arrays.asList("2", "07:45:00 " + today(), "2", "Đống Đa"), row(list, 2));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Adapter position 2 maps to pos 1, with the same offset of one as the journey list.
        assertEquals(1, intent.getIntExtra("pos", -2));

        GalleryActivity gallery = launch(GalleryActivity.class, intent);
        // The gallery header joins the image time and its camera number.
        assertEquals("07:45:00 " + today() + " - Camera 2", text(gallery.getWindow().getDecorView(), R.id.txtGalleryInfo));
        ImageView image = (ImageView) gallery.findViewById(R.id.imageCamera);
        // The image loads asynchronously, so waitFor polls until a drawable is set. Its 64 px
        // width proves the served image was decoded.
        assertNotNull(waitFor(image::getDrawable));
        assertEquals(64, image.getDrawable().getIntrinsicWidth());
    }
}
