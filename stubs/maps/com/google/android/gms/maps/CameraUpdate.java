/* Stand-in for Google Maps' CameraUpdate: a change of the camera, applied by GoogleMap. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, float widthDp, float heightDp, float density);
}
