/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps is not served in a version that has
 * getMap(), nor runs under Robolectric). It keeps the markers, the polylines and the camera that
 * the app sets, answers the visible region from the camera and the view's size, and calls the
 * map-loaded callback once its view has been shown. Its view draws, on a plain background, the
 * polylines and the markers' images where the camera puts them; no tiles, gestures or animation.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.io.IOException;
import java.io.InputStream;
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
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMap(canvas);
            }
        };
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
        // With no view, density is taken as 1, and widthDp and heightDp give 320 by 480 dp. Google
        // Maps instead throws when a bounds update meets a map not yet laid out.
        camera = update.apply(camera, widthDp(), heightDp(), view == null ? 1 : view.getResources().getDisplayMetrics().density);
        changed();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        changed();
        return marker;
    }

    /**
     * Returns nothing here; Google Maps' addPolyline returns the Polyline it adds.
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        changed();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded && callback != null) callback.onMapLoaded();
    }

    public Projection getProjection() {
        // Both spans scale linearly with the view's size, so latitude ignores the Mercator stretch
        // that Google Maps applies away from the equator.
        double lngSpan = widthDp() * 360.0 / (256 * Math.pow(2, camera.zoom));
        double latSpan = heightDp() * 360.0 / (256 * Math.pow(2, camera.zoom));
        LatLng t = camera.target;
        return new Projection(new VisibleRegion(new LatLngBounds(new LatLng(t.latitude - latSpan / 2, t.longitude - lngSpan / 2),
                new LatLng(t.latitude + latSpan / 2, t.longitude + lngSpan / 2))));
    }

    /** What a tap on the marker does: the app's listener, as the real map calls it. */
    public boolean clickMarker(Marker marker) {
        // Only the listener runs. When it is missing or answers false, Google Maps also centres on
        // the marker and opens its info window, which this does not.
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /**
     * Google Maps' GoogleMap has neither list getter; these hand out the map's own lists.
     */
    public List<Marker> getMarkers() {
        return markers;
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    private void changed() {
        if (view != null) view.postInvalidate();
    }

    private void drawMap(Canvas canvas) {
        LatLngBounds region = getProjection().getVisibleRegion().latLngBounds;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (PolylineOptions line : polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            for (int i = 1; i < line.getPoints().size(); i++) {
                canvas.drawLine(x(region, line.getPoints().get(i - 1)), y(region, line.getPoints().get(i - 1)),
                        x(region, line.getPoints().get(i)), y(region, line.getPoints().get(i)), paint);
            }
        }
        for (Marker marker : markers) {
            Bitmap image = image(marker.getIcon());
            if (image != null) {
                canvas.drawBitmap(image, x(region, marker.getPosition()) - image.getWidth() / 2f,
                        y(region, marker.getPosition()) - image.getHeight() / 2f, null);
            }
        }
    }

    private float x(LatLngBounds region, LatLng p) {
        return (float) ((p.longitude - region.southwest.longitude) / (region.northeast.longitude - region.southwest.longitude) * view.getWidth());
    }

    private float y(LatLngBounds region, LatLng p) {
        return (float) ((region.northeast.latitude - p.latitude) / (region.northeast.latitude - region.southwest.latitude) * view.getHeight());
    }

    private Bitmap image(BitmapDescriptor icon) {
        if (icon == null) return null;
        if (icon.asset == null) return BitmapFactory.decodeResource(view.getResources(), icon.resourceId);
        try (InputStream in = view.getContext().getAssets().open(icon.asset)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private float widthDp() {
        return view == null || view.getWidth() == 0 ? 320 : view.getWidth() / view.getResources().getDisplayMetrics().density;
    }

    private float heightDp() {
        return view == null || view.getHeight() == 0 ? 480 : view.getHeight() / view.getResources().getDisplayMetrics().density;
    }
}
