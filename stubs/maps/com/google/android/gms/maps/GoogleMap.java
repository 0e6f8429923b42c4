/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps is not served in a version that has
 * getMap(), nor runs under Robolectric). It draws no tiles: it keeps the markers, the polylines
 * and the camera that the app sets, answers the visible region from the camera and the view's
 * size, and calls the map-loaded callback once its view has been shown.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    // A new map looks at the whole world: zoom 2 over (0, 0).
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private boolean loaded;
    private View view;

    View createView(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(230, 236, 240));
        view.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (mapLoadedCallback != null) mapLoadedCallback.onMapLoaded();
            }
        });
        return view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, widthDp(), heightDp());
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded && callback != null) callback.onMapLoaded();
    }

    public Projection getProjection() {
        double lngSpan = widthDp() * 360.0 / (256 * Math.pow(2, camera.zoom));
        double latSpan = heightDp() * 360.0 / (256 * Math.pow(2, camera.zoom));
        LatLng t = camera.target;
        return new Projection(new VisibleRegion(new LatLngBounds(new LatLng(t.latitude - latSpan / 2, t.longitude - lngSpan / 2),
                new LatLng(t.latitude + latSpan / 2, t.longitude + lngSpan / 2))));
    }

    /** What a tap on the marker does: the app's listener, as the real map calls it. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    private float widthDp() {
        return view == null || view.getWidth() == 0 ? 320 : view.getWidth() / view.getResources().getDisplayMetrics().density;
    }

    private float heightDp() {
        return view == null || view.getHeight() == 0 ? 480 : view.getHeight() / view.getResources().getDisplayMetrics().density;
    }
}
