/*
 * Holds one report row: a time, a latitude and longitude pair, and an address, filled by Gson from
 * the keys RealTime, Lat, Lng and Address. It has getters only, so values come from JSON decoding
 * alone.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Report1 implements Serializable {
    @SerializedName("RealTime")
    private String RealTime;
    /**
     * These coordinates are primitive doubles, so a missing key decodes as 0.0 rather than null.
     */
    @SerializedName("Lat")
    private double Lat;
    @SerializedName("Lng")
    private double Lng;
    @SerializedName("Address")
    private String Address;

    public String getRealTime() {
        return RealTime;
    }

    public double getLat() {
        return Lat;
    }

    public double getLng() {
        return Lng;
    }

    public String getAddress() {
        return Address;
    }
}
