/*
 * Models one JSON record with a sequence number, car and driver identity, start and end points
 * with time and address, two distance figures, a waiting value, two amounts, several flags and a
 * note. Gson binds each private field to the key of the same name, and the getters and setters
 * only pass values through. Boolean fields use is-prefixed getters, the JavaBeans form, while the
 * rest use get.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class Report8 {
    /**
     * STT is read from the JSON as an int; nothing here assigns or renumbers it apart from setSTT.
     */
    @SerializedName("STT")
    private int STT;
    @SerializedName("CarID")
    private int CarID;
    @SerializedName("CarPlate")
    private String CarPlate;
    /**
     * CarNumber is a String kept apart from CarPlate and the int CarID; no link between the three
     * is stored or checked.
     */
    @SerializedName("CarNumber")
    private String CarNumber;
    @SerializedName("DriverName")
    private String DriverName;
    @SerializedName("DriverLicenseNo")
    private String DriverLicenseNo;
    /**
     * StartLng comes before StartLat here, unlike the end fields; Gson matches by key name, so
     * field order does not affect reading.
     */
    @SerializedName("StartLng")
    private double StartLng;
    @SerializedName("StartLat")
    private double StartLat;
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
     * KmRongTruoc and KmKhachDi are doubles that are neither added nor compared here.
     */
    @SerializedName("KmRongTruoc")
    private double KmRongTruoc;
    @SerializedName("KmKhachDi")
    private double KmKhachDi;
    /**
     * ThoiGianCho is an int and TinhTienCho a separate boolean; the class does not use the flag to
     * alter TienCuoc, it only stores both.
     */
    @SerializedName("ThoiGianCho")
    private int ThoiGianCho;
    /**
     * Boolean keys take JSON true or false; a missing key leaves false, so absence and an explicit
     * false read the same.
     */
    @SerializedName("TinhTienCho")
    private boolean TinhTienCho;
    /**
     * TienCuoc and TienThucThu are ints: a JSON number with a fraction, such as 15000.5, or one
     * above 2147483647 makes Gson throw instead of truncating.
     */
    @SerializedName("TienCuoc")
    private int TienCuoc;
    @SerializedName("Checker")
    private boolean Checker;
    @SerializedName("FulseError")
    private boolean FulseError;
    /**
     * KieuQuocKhach is a plain int with no set of allowed values enforced; any integer from the
     * JSON is kept.
     */
    @SerializedName("KieuQuocKhach")
    private int KieuQuocKhach;
    @SerializedName("TienThucThu")
    private int TienThucThu;
    /**
     * GhiChu stays null when the key is missing, so callers reading it should allow for null.
     */
    @SerializedName("GhiChu")
    private String GhiChu;

    public int getSTT(){
        return this.STT;
    }
    public void setSTT(int STT){
        this.STT = STT;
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

    public String getCarNumber(){
        return this.CarNumber;
    }
    public void setCarNumber(String CarNumber){
        this.CarNumber = CarNumber;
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

    public double getStartLng(){
        return this.StartLng;
    }
    public void setStartLng(double StartLng){
        this.StartLng = StartLng;
    }

    public double getStartLat(){
        return this.StartLat;
    }
    public void setStartLat(double StartLat){
        this.StartLat = StartLat;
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

    public double getKmRongTruoc(){
        return this.KmRongTruoc;
    }
    public void setKmRongTruoc(double KmRongTruoc){
        this.KmRongTruoc = KmRongTruoc;
    }

    public double getKmKhachDi(){
        return this.KmKhachDi;
    }
    public void setKmKhachDi(double KmKhachDi){
        this.KmKhachDi = KmKhachDi;
    }

    public int getThoiGianCho(){
        return this.ThoiGianCho;
    }
    public void setThoiGianCho(int ThoiGianCho){
        this.ThoiGianCho = ThoiGianCho;
    }

    public boolean isTinhTienCho(){
        return this.TinhTienCho;
    }
    public void setTinhTienCho(boolean TinhTienCho){
        this.TinhTienCho = TinhTienCho;
    }

    public int getTienCuoc(){
        return this.TienCuoc;
    }
    public void setTienCuoc(int TienCuoc){
        this.TienCuoc = TienCuoc;
    }

    public boolean isChecker(){
        return this.Checker;
    }
    public void setChecker(boolean Checker){
        this.Checker = Checker;
    }

    public boolean isFulseError(){
        return this.FulseError;
    }
    public void setFulseError(boolean FulseError){
        this.FulseError = FulseError;
    }

    public int getKieuQuocKhach(){
        return this.KieuQuocKhach;
    }
    public void setKieuQuocKhach(int KieuQuocKhach){
        this.KieuQuocKhach = KieuQuocKhach;
    }

    public int getTienThucThu(){
        return this.TienThucThu;
    }
    public void setTienThucThu(int TienThucThu){
        this.TienThucThu = TienThucThu;
    }

    public String getGhiChu(){
        return this.GhiChu;
    }
    public void setGhiChu(String GhiChu){
        this.GhiChu = GhiChu;
    }
}
