/* Stand-in for Google Maps' BitmapDescriptorFactory: marker images from the app's assets or drawables. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(assetName, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
