/* Stand-in for Google Maps' PolylineOptions: the points, colour and width of a line on the map. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color;
    private float width;

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
