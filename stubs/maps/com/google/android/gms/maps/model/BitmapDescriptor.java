/* Stand-in for Google Maps' BitmapDescriptor: names the image of a marker (an asset path or a drawable id). */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final String asset;
    public final int resourceId;

    BitmapDescriptor(String asset, int resourceId) {
        this.asset = asset;
        this.resourceId = resourceId;
    }
}
