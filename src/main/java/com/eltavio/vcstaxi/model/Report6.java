/*
 * Carries one daily summary row for a car within a group: driver, transport type, total Km,
 * distance and count figures split into four over-speed bands, stop and running counts and a
 * free-text note. Gson fills every field from the JSON key of the same name, and each getter
 * returns the stored value untouched. The class derives nothing, so totals and their band parts
 * come straight from the source and may disagree without any error here.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class Report6 {
    /**
     * DiaryDate is a string, not a date type, so its format is whatever the JSON holds.
     */
    @SerializedName("DiaryDate")
    private String DiaryDate;
    /**
     * GroupID is a String while CarID below is an int; Gson fails on a non-numeric CarID but
     * accepts text or a number for GroupID.
     */
    @SerializedName("GroupID")
    private String GroupID;
    @SerializedName("GroupName")
    private String GroupName;
    @SerializedName("CarID")
    private int CarID;
    @SerializedName("CarPlate")
    private String CarPlate;
    @SerializedName("DriverName")
    private String DriverName;
    @SerializedName("DriverLicenseNo")
    private String DriverLicenseNo;
    @SerializedName("TypeOfTransportName")
    private String TypeOfTransportName;
    @SerializedName("Km")
    private double Km;
    /**
     * The four KmOverSpeed fields cover the key ranges 5To10, 10To20, 20To35 and 35; nothing here
     * checks that they sum to Km or fit under it, so a row with Km 50.0 and bands summing to 60.0
     * is stored as given.
     */
    @SerializedName("KmOverSpeed5To10")
    private double KmOverSpeed5To10;
    @SerializedName("KmOverSpeed10To20")
    private double KmOverSpeed10To20;
    @SerializedName("KmOverSpeed20To35")
    private double KmOverSpeed20To35;
    @SerializedName("KmOverSpeed35")
    private double KmOverSpeed35;
    /**
     * OverSpeedCount sits beside four band counts that the class never adds up, so with bands 2,
     * 1, 0, 0 the total still reads whatever the source sent, not 3.
     */
    @SerializedName("OverSpeedCount")
    private int OverSpeedCount;
    @SerializedName("OverSpeedCount5To10")
    private int OverSpeedCount5To10;
    @SerializedName("OverSpeedCount10To20")
    private int OverSpeedCount10To20;
    @SerializedName("OverSpeedCount20To35")
    private int OverSpeedCount20To35;
    @SerializedName("OverSpeedCount35")
    private int OverSpeedCount35;
    /**
     * StopCount and RunningCount are separate ints, and a missing key gives 0, the same as a real
     * zero.
     */
    @SerializedName("StopCount")
    private int StopCount;
    @SerializedName("RunningCount")
    private int RunningCount;
    /**
     * Note is null when the key is absent or JSON null; with Gson's default settings a null Note
     * is left out when the object is written back to JSON.
     */
    @SerializedName("Note")
    private String Note;

    public String getDiaryDate(){
        return this.DiaryDate;
    }
    public void setDiaryDate(String DiaryDate){
        this.DiaryDate = DiaryDate;
    }
    public String getGroupID(){
        return this.GroupID;
    }
    public void setGroupID(String GroupID){
        this.GroupID = GroupID;
    }

    public String getGroupName(){
        return this.GroupName;
    }
    public void setGroupName(String GroupName){
        this.GroupName = GroupName;
    }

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

    public String getTypeOfTransportName(){
        return this.TypeOfTransportName;
    }
    public void setTypeOfTransportName(String TypeOfTransportName){
        this.TypeOfTransportName = TypeOfTransportName;
    }

    public double getKm(){
        return this.Km;
    }
    public void setKm(double Km){
        this.Km = Km;
    }

    public double getKmOverSpeed5To10(){
        return this.KmOverSpeed5To10;
    }
    public void setKmOverSpeed5To10(double KmOverSpeed5To10){
        this.KmOverSpeed5To10 = KmOverSpeed5To10;
    }

    public double getKmOverSpeed10To20(){
        return this.KmOverSpeed10To20;
    }
    public void setKmOverSpeed10To20(double KmOverSpeed10To20){
        this.KmOverSpeed10To20 = KmOverSpeed10To20;
    }

    public double getKmOverSpeed20To35(){
        return this.KmOverSpeed20To35;
    }
    public void setKmOverSpeed20To35(double KmOverSpeed20To35){
        this.KmOverSpeed20To35 = KmOverSpeed20To35;
    }

    public double getKmOverSpeed35(){
        return this.KmOverSpeed35;
    }
    public void setKmOverSpeed35(double KmOverSpeed35){
        this.KmOverSpeed35 = KmOverSpeed35;
    }

    public int getOverSpeedCount(){
        return this.OverSpeedCount;
    }
    public void setOverSpeedCount(int OverSpeedCount){
        this.OverSpeedCount = OverSpeedCount;
    }

    public int getOverSpeedCount5To10(){
        return this.OverSpeedCount5To10;
    }
    public void setOverSpeedCount5To10(int OverSpeedCount5To10){
        this.OverSpeedCount5To10 = OverSpeedCount5To10;
    }

    public int getOverSpeedCount10To20(){
        return this.OverSpeedCount10To20;
    }
    public void setOverSpeedCount10To20(int OverSpeedCount10To20){
        this.OverSpeedCount10To20 = OverSpeedCount10To20;
    }

    public int getOverSpeedCount20To35(){
        return this.OverSpeedCount20To35;
    }
    public void setOverSpeedCount20To35(int OverSpeedCount20To35){
        this.OverSpeedCount20To35 = OverSpeedCount20To35;
    }

    public int getOverSpeedCount35(){
        return this.OverSpeedCount35;
    }
    public void setOverSpeedCount35(int OverSpeedCount35){
        this.OverSpeedCount35 = OverSpeedCount35;
    }

    public int getStopCount(){
        return this.StopCount;
    }
    public void setStopCount(int StopCount){
        this.StopCount = StopCount;
    }

    public int getRunningCount(){
        return this.RunningCount;
    }
    public void setRunningCount(int RunningCount){
        this.RunningCount = RunningCount;
    }
    public String getNote(){
        return this.Note;
    }
    public void setNote(String Note){
        this.Note = Note;
    }
}
