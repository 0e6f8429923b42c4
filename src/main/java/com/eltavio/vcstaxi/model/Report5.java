/*
 * Holds one JSON row about a car at a single position and stop time, with driver details, an
 * address, a seconds count and a sensor value, filled by Gson from keys that match the field
 * names. Values are stored and returned unchanged.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class Report5 {
    @SerializedName("CarID")
    private int CarID;
    @SerializedName("CarPlate")
    private String CarPlate;
    @SerializedName("DriverName")
    private String DriverName;
    @SerializedName("DriverLicenseNo")
    private String DriverLicenseNo;
    @SerializedName("Lat")
    private double Lat;
    @SerializedName("Lng")
    private double Lng;
    /**
     * StopTime is kept as the raw JSON string; the class does not parse it or relate it to
     * SecondNumber.
     */
    @SerializedName("StopTime")
    private String StopTime;
    @SerializedName("SecondNumber")
    private int SecondNumber;
    @SerializedName("Address")
    private String Address;
    /**
     * Sensor is an int, so a JSON true or false here makes Gson throw rather than map it to 0 or
     * 1; a missing key leaves 0.
     */
    @SerializedName("Sensor")
    private int Sensor;

    public int getCarID(){
        return this.CarID;
    }
    public void setCarID(int CarID){
        this.CarID = CarID;
    }

    public String getCarPlate(){
        return this.CarPlate;
    }
    public void setCarPlate(String CarPlate){
        this.CarPlate = CarPlate;
    }

    /**
     * Accessors follow a different order from the fields; Gson binds by key, so reordering either
     * has no effect on parsing.
     */
    public String getStopTime(){
        return this.StopTime;
    }
    public void setStopTime(String StopTime){
        this.StopTime = StopTime;
    }

    public double getLat(){
        return this.Lat;
    }
    public void setLat(double Lat){
        this.Lat = Lat;
    }

    public double getLng(){
        return this.Lng;
    }
    public void setLng(double Lng){
        this.Lng = Lng;
    }

    public int getSecondNumber(){
        return this.SecondNumber;
    }
    public void setSecondNumber(int SecondNumber){
        this.SecondNumber = SecondNumber;
    }

    public String getAddress(){
        return this.Address;
    }
    public void setAddress(String Address){
        this.Address = Address;
    }

    public String getDriverName(){
        return this.DriverName;
    }
    public void setDriverName(String DriverName){
        this.DriverName = DriverName;
    }

    public String getDriverLicenseNo(){
        return this.DriverLicenseNo;
    }
    public void setDriverLicenseNo(String DriverLicenseNo){
        this.DriverLicenseNo = DriverLicenseNo;
    }

    public int getSensor(){
        return this.Sensor;
    }
    public void setSensor(int Sensor){
        this.Sensor = Sensor;
    }

}
