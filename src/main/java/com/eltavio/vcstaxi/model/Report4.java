/*
 * Maps one dated JSON report row onto plain fields through Gson, one field per key of the same
 * name. It pairs a car and driver with a start and an end point, each with coordinates, time and
 * address, and two totals, Time and Km. Setters and getters only store and return values, and keys
 * absent from the JSON leave strings null and numbers at 0.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class Report4 {
    @SerializedName("ReportDate")
    private String ReportDate;
    /**
     * CarID is a String here, unlike the int used by the other report classes, so code comparing
     * ids across reports must handle the text form; Gson's string reading also accepts a bare JSON
     * number such as 17 and keeps it as the text "17".
     */
    @SerializedName("CarID")
    private String CarID;
    @SerializedName("CarPlate")
    private String CarPlate;
    @SerializedName("DriverName")
    private String DriverName;
    @SerializedName("DriverLicenseNo")
    private String DriverLicenseNo;
    /**
     * Coordinates are plain doubles with no range check, and a missing key leaves 0.0, which
     * cannot be told apart from a real zero reading.
     */
    @SerializedName("StartLat")
    private double StartLat;
    @SerializedName("StartLng")
    private double StartLng;
    @SerializedName("StartTime")
    private String StartTime;
    @SerializedName("StartAddress")
    private String StartAddress;
    @SerializedName("EndLat")
    private double EndLat;
    @SerializedName("EndLng")
    private double EndLng;
    @SerializedName("EndTime")
    private String EndTime;
    @SerializedName("EndAddress")
    private String EndAddress;
    /**
     * Time is an int, so a JSON value like 12.5 fails the Gson read, while Km below is a double
     * and takes fractions.
     */
    @SerializedName("Time")
    private int Time;
    @SerializedName("Km")
    private double Km;

    public String getReportDate(){
        return this.ReportDate;
    }
    public void setReportDate(String ReportDate){
        this.ReportDate = ReportDate;
    }


    public String getCarID(){
        return this.CarID;
    }
    public void setCarID(String CarID){
        this.CarID = CarID;
    }

    public String getCarPlate(){
        return this.CarPlate;
    }
    public void setCarPlate(String CarPlate){
        this.CarPlate = CarPlate;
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

    public String getEndAddress(){
        return this.EndAddress;
    }
    public void setEndAddress(String EndAddress){
        this.EndAddress = EndAddress;
    }

    public int getTime(){
        return this.Time;
    }
    public void setTime(int Time){
        this.Time = Time;
    }

    public double getKm(){
        return this.Km;
    }
    public void setKm(double Km){
        this.Km = Km;
    }

}
