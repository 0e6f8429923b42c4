/* Stand-in for Google Maps' Marker: a marker on the GoogleMap stand-in, until it is removed. */
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final List<Marker> onMap;
    private final View mapView;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> onMap, View mapView) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.onMap = onMap;
        this.mapView = mapView;
    }

    public void remove() {
        onMap.remove(this);
        if (mapView != null) mapView.postInvalidate();
    }

    /**
     * Only records a flag and draws nothing, unlike Google Maps, which opens the marker's info
     * window on the map.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
