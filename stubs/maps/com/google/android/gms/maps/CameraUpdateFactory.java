/* Stand-in for Google Maps' CameraUpdateFactory: the three camera changes the app asks for. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition current, float w, float h, float density) {
                return new CameraPosition(target, zoom);
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition current, float w, float h, float density) {
                return new CameraPosition(target, current.zoom);
            }
        };
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the padding (in pixels). */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition current, float w, float h, float density) {
                double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
                double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
                double zw = Math.log(Math.max(w - 2 * padding / density, 1) * 360.0 / (256 * lngSpan)) / Math.log(2);
                // Latitude is fitted linearly, so away from the equator the zoom differs from
                // Google Maps' Mercator fit.
                double zh = Math.log(Math.max(h - 2 * padding / density, 1) * 360.0 / (256 * latSpan)) / Math.log(2);
                return new CameraPosition(bounds.getCenter(), (float) Math.max(2, Math.min(21, Math.min(zw, zh))));
            }
        };
    }
}
