/*
 * Holds one camera image record that Gson fills from the JSON keys Time, CameraNo, Address and
 * ImageName. It has getters only, and it is Serializable, so instances can be passed as Intent
 * extras.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarImage implements Serializable {
    /**
     * Each field name matches its JSON key, so renaming a field alone does not change which key
     * Gson reads.
     */
    @SerializedName("Time")
    private String Time;
    @SerializedName("CameraNo")
    private int CameraNo;
    @SerializedName("Address")
    private String Address;
    @SerializedName("ImageName")
    private String ImageName;

    public String getTime() {
        return Time;
    }

    public int getCameraNo() {
        return CameraNo;
    }

    public String getAddress() {
        return Address;
    }

    public String getImageName() {
        return ImageName;
    }
}
