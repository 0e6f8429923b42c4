/*
 * Holds one fuel report row for a car as read by Gson: first and last fuel values, two distances,
 * a fuel name and norm, and two fuel totals. Every field maps to the JSON key of the same name and
 * is stored without calculation.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class Report7 {
    @SerializedName("CarID")
    private int CarID;
    @SerializedName("CarPlate")
    private String CarPlate;
    @SerializedName("FirstFuel")
    private double FirstFuel;
    @SerializedName("LastFuel")
    private double LastFuel;
    /**
     * Distance1 and Distance2 are kept side by side with no order or difference computed here;
     * callers that need a span must subtract them themselves.
     */
    @SerializedName("Distance1")
    private double Distance1;
    @SerializedName("Distance2")
    private double Distance2;
    @SerializedName("FuelName")
    private String FuelName;
    @SerializedName("FuelNorm")
    private double FuelNorm;
    /**
     * TheoryFuel is taken from the JSON, not worked out from FuelNorm and the distances, so
     * changing FuelNorm through its setter leaves TheoryFuel as it was.
     */
    @SerializedName("TheoryFuel")
    private double TheoryFuel;
    /**
     * RealFuel is likewise stored as sent and is not derived from FirstFuel and LastFuel.
     */
    @SerializedName("RealFuel")
    private double RealFuel;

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

    public double getFirstFuel(){
        return this.FirstFuel;
    }
    public void setFirstFuel(double FirstFuel){
        this.FirstFuel = FirstFuel;
    }

    public double getLastFuel(){
        return this.LastFuel;
    }
    public void setLastFuel(double LastFuel){
        this.LastFuel = LastFuel;
    }

    public double getDistance1(){
        return this.Distance1;
    }
    public void setDistance1(double Distance1){
        this.Distance1 = Distance1;
    }

    public double getDistance2(){
        return this.Distance2;
    }
    public void setDistance2(double Distance2){
        this.Distance2 = Distance2;
    }

    public String getFuelName(){
        return this.FuelName;
    }
    public void setFuelName(String FuelName){
        this.FuelName = FuelName;
    }
    public double getFuelNorm(){
        return this.FuelNorm;
    }
    public void setFuelNorm(double FuelNorm){
        this.FuelNorm = FuelNorm;
    }

    public double getTheoryFuel(){
        return this.TheoryFuel;
    }
    public void setTheoryFuel(double TheoryFuel){
        this.TheoryFuel = TheoryFuel;
    }

    public double getRealFuel(){
        return this.RealFuel;
    }
    public void setRealFuel(double RealFuel){
        this.RealFuel = RealFuel;
    }
}
