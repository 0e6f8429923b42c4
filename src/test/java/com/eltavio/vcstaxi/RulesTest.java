/*
 * Checks the rules behind the screens directly, without the server. These cover car status text
 * and rank, the short duration format, signal status from sensor bits, the sign-in cache round
 * trip, offline detection, and the icon choices for the car map and journey playback. Each test
 * builds its own models with setters. The icon tests also open every chosen asset, so a missing
 * image file fails them. The cache test assumes no user is cached when it starts.
 */
package com.eltavio.vcstaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.eltavio.vcstaxi.activitys.MapHanhTrinhActivity;
import com.eltavio.vcstaxi.activitys.MapsActivity;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.CarDetail;
import com.eltavio.vcstaxi.model.CarInfo;
import com.eltavio.vcstaxi.model.CarSignal;
import com.eltavio.vcstaxi.model.User;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules that the car list, the maps, the journey screen and sign-in rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Helper works on the test application context, so its cache file and connectivity checks use
     * Robolectric's environment.
     */
    private final Helper helper = new Helper(context);

    /**
     * Builds a car with only the fields the status rules read; speed is compared with maxSpeed.
     */
    private static CarInfo car(int speed, int maxSpeed, boolean noSignal, boolean noGps, boolean engine, int seconds) {
        CarInfo car = new CarInfo();
        car.setSpeed(speed);
        car.setMaxSpeed(maxSpeed);
        car.setNoSignal(noSignal);
        car.setNoGPS(noGps);
        car.setOpenEngine(engine);
        car.setSecondNumber(seconds);
        return car;
    }

    @Test
    public void carStatusFollowsItsOrderAndSpeedLimit() {
        // Each car is built so that one rule wins. The fifth car has every fault but is over the
        // limit, so over-speed outranks lost signal. The sixth is exactly at the limit, which does
        // not count as over.
        CarInfo[] cars = {car(0, 60, true, true, true, 0), car(0, 60, false, true, true, 0), car(0, 60, false, false, true, 3600),
                car(0, 60, false, false, false, 90), car(61, 60, true, true, true, 0), car(60, 60, false, false, true, 0)};
        String[] texts = {"Mất GPRS", "Mất GPS", "Dừng 1h", "Đỗ 1'", "Quá tốc độ", "60km/h"};
        for (int i = 0; i < cars.length; i++) {
            assertEquals(texts[i], helper.getCarStatus(cars[i]));
            // getStatus ranks the same cases 1 to 6 in this order.
            assertEquals(i + 1, helper.getStatus(cars[i]));
        }
    }

    @Test
    public void easyViewTimeLeavesOutZeroPartsAndSecondsPastAMinute() {
        // 90061000 ms is 90061 s = 86400 + 3600 + 60 + 1. That gives 1d1h1' with the last second
        // dropped.
        assertEquals("1d1h1'", helper.returnEasyViewTime(90061000));
        // 86460 s is one day and one minute; the zero hours are left out.
        assertEquals("1d1'", helper.returnEasyViewTime(86460000));
        // 3605 s is 1h 5s. The seconds are dropped because the time exceeds a minute, and zero
        // minutes are omitted.
        assertEquals("1h", helper.returnEasyViewTime(3605000));
        assertEquals("45''", helper.returnEasyViewTime(45000));
        // Zero gives 0'' followed by a space. Under a second but above zero, 999 ms gives an empty
        // string.
        assertEquals("0'' ", helper.returnEasyViewTime(0));
        assertEquals("", helper.returnEasyViewTime(999));
    }

    private static CarSignal signal(int status, int speed, int sensor) {
        CarSignal s = new CarSignal();
        s.setStatus(status);
        s.setSpeed(speed);
        s.setSensor(sensor);
        // Every signal lasts 120 s, so each stop or parking text ends in 2'.
        s.setSecondNumber(120);
        return s;
    }

    @Test
    public void signalStatusReadsTheSensorBits() {
        assertEquals("40km/h", helper.getCarSignalStatus(signal(0, 40, 0)));
        // With status 1, sensor bit 0 tells Dừng (0x03) from Đỗ (0x02), and bit 4 (0x10) adds the
        // SOS prefix.
        assertEquals("Dừng 2'", helper.getCarSignalStatus(signal(1, 0, 0x03)));
        assertEquals("Đỗ 2'", helper.getCarSignalStatus(signal(1, 0, 0x02)));
        assertEquals("SOS Dừng 2'", helper.getCarSignalStatus(signal(1, 0, 0x11)));
        // Status 2 keeps the speed after the lost-GPS text.
        assertEquals("Mất GPS 10km/h", helper.getCarSignalStatus(signal(2, 10, 0)));
        // Status 0 at speed 0 reads as lost signal, as does status 3 whatever the speed.
        assertEquals("Mất GPRS", helper.getCarSignalStatus(signal(0, 0, 0)));
        assertEquals("Mất GPRS", helper.getCarSignalStatus(signal(3, 0, 0)));
    }

    @Test
    public void signedInUserSurvivesTheCacheRoundTrip() {
        // checkLogin is false until a user line is written to vcstaxi.cache.
        assertFalse(helper.checkLogin());
        // The cache holds User.toString, which getUserFromCache parses back into the same fields.
        helper.createCache("vcstaxi.cache", new User(7, "HN01", "Taxi Hà Nội", 2, "Lê An", "an", "pw").toString());
        assertTrue(helper.checkLogin());
        User user = helper.getUserFromCache("vcstaxi.cache");
        assertEquals(7, user.getUserID());
        assertEquals("HN01", user.getGroupID());
        assertEquals(2, user.getUserType());
        assertEquals("an", user.getUserName());
    }

    @Test
    public void networkChecksAnswerOfflineWithoutANetwork() {
        // Robolectric starts with an active network, so the first check is online.
        assertTrue(helper.isOnline());
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network and all networks makes both isOnline and checkNetWork answer
        // false.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
        assertFalse(helper.isOnline());
        assertFalse(helper.checkNetWork());
        // The async check reports the missing network through a toast. waitFor polls until a toast
        // text exists.
        helper.new checkInternetAsyn().execute();
        ScreenTestBase.waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("ko có mạng", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a car detail whose D_Lat and D_Lng give its heading; the noSignal flag, engine flag
     * and speed pick the icon family.
     */
    private static CarDetail detail(boolean noSignal, boolean engine, int speed, double dLat, double dLng) {
        CarDetail car = new CarDetail();
        car.setNoSignal(noSignal);
        car.setOpenEngine(engine);
        car.setSpeed(speed);
        car.setD_Lat(dLat);
        car.setD_Lng(dLng);
        return car;
    }

    @Test
    public void mapIconsFollowStateAndHeadingAndExist() throws Exception {
        MapsActivity maps = new MapsActivity();
        // Engine on and moving picks running; a lat step of 1 with a lng step of 2 gives the
        // right-up-right heading.
        assertEquals("taxi/running-right-up-right.png", maps.getCarIcon(detail(false, true, 30, 1, 2)));
        // Engine on at speed 0 picks stop; engine off picks parking; no signal picks nosign.
        assertEquals("taxi/stop-left-down.png", maps.getCarIcon(detail(false, true, 0, -1, -1)));
        assertEquals("taxi/parking-down.png", maps.getCarIcon(detail(false, false, 0, 0, 0)));
        assertEquals("taxi/nosign-up.png", maps.getCarIcon(detail(true, true, 0, 1, 0)));
        // A steep step of -6 in lat with 1 in lng snaps to straight down.
        assertEquals("taxi/running-down.png", maps.getCarIcon(detail(false, true, 30, -6, 1)));
        // The three states are moving or stopped, parked, and no signal; the moving state
        // alternates with speed degrees % 2.
        for (boolean[] state : new boolean[][]{{false, true}, {false, false}, {true, false}})
            for (int degrees = 0; degrees < 360; degrees += 9) {
                double a = Math.toRadians(degrees);
                // Steps of 9 degrees cover every heading band. Opening each returned asset throws
                // if that file is missing.
                context.getAssets().open(maps.getCarIcon(detail(state[0], state[1], degrees % 2, Math.sin(a), Math.cos(a)))).close();
            }
    }

    @Test
    public void playbackHeadingBandsPickTheCarIcon() throws Exception {
        // Each step is a lat,lng direction. Steep steps such as 6,1 or -6,1 snap to plain up or
        // down, while 1,1 gives a diagonal.
        double[][] steps = {{1, 0}, {6, 1}, {1, 1}, {-6, 1}, {-1, -1}, {6, -1}, {0, -1}, {-6, -1}};
        String[] icons = {"car_up", "car_up", "car_right_up", "car_down", "car_left_down", "car_up", "car_left", "car_down"};
        ArrayList<CarSignal> list = new ArrayList<>();
        CarSignal at = new CarSignal();
        list.add(at);
        for (double[] step : steps) {
            CarSignal next = new CarSignal();
            // Points advance from the previous one by 0.001 degrees per unit, so step i runs from
            // point i to point i+1.
            next.setLat(list.get(list.size() - 1).getLat() + step[0] * 0.001);
            next.setLng(list.get(list.size() - 1).getLng() + step[1] * 0.001);
            list.add(next);
        }
        MapHanhTrinhActivity playback = Robolectric.buildActivity(MapHanhTrinhActivity.class,
                new Intent(context, MapHanhTrinhActivity.class).putExtra("listcar", list)).setup().get();
        // Idling lets the map fragment finish setup before markers are read.
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = ((MapFragment) playback.getFragmentManager().findFragmentById(R.id.mapHanhTrinh)).getMap();
        for (int i = 0; i < steps.length; i++) {
            // updateMyCarOnMap(i) chooses the icon from the move from point i to point i+1. The
            // car marker is the last marker.
            playback.updateMyCarOnMap(i);
            List<com.google.android.gms.maps.model.Marker> markers = map.getMarkers();
            String asset = markers.get(markers.size() - 1).getIcon().asset;
            // The failure message names the step, so a wrong band is easy to locate.
            assertEquals(steps[i][0] + "," + steps[i][1], "cars/" + icons[i] + ".png", asset);
            context.getAssets().open(asset).close();
        }
    }
}
