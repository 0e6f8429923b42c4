/*
 * Holds one dated JSON row for a car: a sequence number, car id, plate and number, a date string,
 * two distance figures and three integer totals. Gson fills each field from the same-named key,
 * and the accessors return values unchanged.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class Report9 {
    @SerializedName("STT")
    private int STT;
    @SerializedName("CarID")
    private int CarID;
    @SerializedName("CarPlate")
    private String CarPlate;
    @SerializedName("CarNumber")
    private String CarNumber;
    /**
     * Date is a String field, so the JSON text is kept as is and no date parsing applies; the name
     * does not clash with any type because no class called Date is imported.
     */
    @SerializedName("Date")
    private String Date;
    /**
     * KmRongTrongNgay and KmTrongNgay are stored independently, and nothing here requires one to
     * be within the other.
     */
    @SerializedName("KmRongTrongNgay")
    private double KmRongTrongNgay;
    @SerializedName("KmTrongNgay")
    private double KmTrongNgay;
    /**
     * The last three fields are ints, so a fractional or out-of-range JSON number makes Gson throw
     * for the row, and a missing key reads as 0.
     */
    @SerializedName("TienTrongNgay")
    private int TienTrongNgay;
    @SerializedName("SoCuocTrongNgay")
    private int SoCuocTrongNgay;
    @SerializedName("ChichXungTrongNgay")
    private int ChichXungTrongNgay;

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

    public String getDate(){
        return this.Date;
    }
    public void setDate(String Date){
        this.Date = Date;
    }

    public double getKmRongTrongNgay(){
        return this.KmRongTrongNgay;
    }
    public void setKmRongTrongNgay(double KmRongTrongNgay){
        this.KmRongTrongNgay = KmRongTrongNgay;
    }

    public double getKmTrongNgay(){
        return this.KmTrongNgay;
    }
    public void setKmTrongNgay(double KmTrongNgay){
        this.KmTrongNgay = KmTrongNgay;
    }

    public int getTienTrongNgay(){
        return this.TienTrongNgay;
    }
    public void setTienTrongNgay(int TienTrongNgay){
        this.TienTrongNgay = TienTrongNgay;
    }

    public int getSoCuocTrongNgay(){
        return this.SoCuocTrongNgay;
    }
    public void setSoCuocTrongNgay(int SoCuocTrongNgay){
        this.SoCuocTrongNgay = SoCuocTrongNgay;
    }

    public int getChichXungTrongNgay(){
        return this.ChichXungTrongNgay;
    }
    public void setChichXungTrongNgay(int ChichXungTrongNgay){
        this.ChichXungTrongNgay = ChichXungTrongNgay;
    }
}
