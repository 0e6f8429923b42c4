/*
 * Holds one JSON report row that Gson fills through the @SerializedName keys, each spelled exactly
 * like its field, including the capital first letter. It carries a car's identity, a start point
 * and an end point, each made of latitude, longitude, time, speed and address, plus two
 * maximum-speed figures. Nothing is computed or checked here: getters return what Gson or a setter
 * last stored.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class Report3 {
    /**
     * Each annotation pins the JSON key, so a field naming policy on the Gson instance cannot
     * change it; the Java field can be renamed freely, but editing the string stops that key from
     * being read.
     */
    @SerializedName("CarID")
    private int CarID;
    @SerializedName("CarPlate")
    private String CarPlate;
    @SerializedName("StartLat")
    private double StartLat;
    @SerializedName("StartLng")
    private double StartLng;
    /**
     * Times stay as raw strings with no parsing, so whatever format the source sends is kept, and
     * comparing or sorting them is left to callers.
     */
    @SerializedName("StartTime")
    private String StartTime;
    /**
     * Speeds are int, so a JSON value with a fraction such as 42.5 makes Gson throw a
     * JsonSyntaxException for the whole row instead of rounding.
     */
    @SerializedName("StartSpeed")
    private int StartSpeed;
    @SerializedName("StartAddress")
    private String StartAddress;
    @SerializedName("EndLat")
    private double EndLat;
    @SerializedName("EndLng")
    private double EndLng;
    @SerializedName("EndTime")
    private String EndTime;
    @SerializedName("EndSpeed")
    private int EndSpeed;
    @SerializedName("EndAddress")
    private String EndAddress;
    @SerializedName("MaxSpeed")
    private int MaxSpeed;
    /**
     * CMaxSpeed is read from its own key apart from MaxSpeed; the class keeps both as received and
     * never compares them.
     */
    @SerializedName("CMaxSpeed")
    private int CMaxSpeed;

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

    public double getStartLat(){
        return this.StartLat;
    }
    public void setStartLat(double StartLat){
        this.StartLat = StartLat;
    }

    public double getStartLng(){
        return this.StartLng;
    }
    public void setStartLng(double StartLng){
        this.StartLng = StartLng;
    }

    public String getStartTime(){
        return this.StartTime;
    }
    public void setStartTime(String StartTime){
        this.StartTime = StartTime;
    }

    public int getStartSpeed(){
        return this.StartSpeed;
    }
    public void setStartSpeed(int StartSpeed){
        this.StartSpeed = StartSpeed;
    }

    public String getStartAddress(){
        return this.StartAddress;
    }
    public void setStartAddress(String StartAddress){
        this.StartAddress = StartAddress;
    }

    public double getEndLat(){
        return this.EndLat;
    }
    public void setEndLat(double EndLat){
        this.EndLat = EndLat;
    }

    public double getEndLng(){
        return this.EndLng;
    }
    public void setEndLng(double EndLng){
        this.EndLng = EndLng;
    }

    public String getEndTime(){
        return this.EndTime;
    }
    public void setEndTime(String EndTime){
        this.EndTime = EndTime;
    }

    public int getEndSpeed(){
        return this.EndSpeed;
    }
    public void setEndSpeed(int EndSpeed){
        this.EndSpeed = EndSpeed;
    }

    public String getEndAddress(){
        return this.EndAddress;
    }
    public void setEndAddress(String EndAddress){
        this.EndAddress = EndAddress;
    }

    public int getMaxSpeed(){
        return this.MaxSpeed;
    }
    public void setMaxSpeed(int MaxSpeed){
        this.MaxSpeed = MaxSpeed;
    }

    public int getCMaxSpeed(){
        return this.CMaxSpeed;
    }
    public void setCMaxSpeed(int CMaxSpeed){
        this.CMaxSpeed = CMaxSpeed;
    }

}
