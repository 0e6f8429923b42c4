/*
 * Holds one record for a vehicle: id, speed, coordinates, a counter, a status and a sensor value,
 * a time string and an address. Gson maps it from JSON, and it is Serializable for Java object
 * streams. Accessors store and return values unchanged.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID or toString is declared: field changes alter the computed stream id, and
 * printing an instance shows only the class name and hash.
 */
public class CarSignal implements Serializable{

	@SerializedName("CarID")
	private int CarID;
	@SerializedName("Speed")
	private int Speed;
	@SerializedName("Lat")
	private double Lat;
	@SerializedName("Lng")
	private double Lng;
	@SerializedName("SecondNumber")
	private int SecondNumber;
	/**
	 * Status and Sensor are kept as plain ints, and nothing in this class interprets their values.
	 */
	@SerializedName("Status")
	private int Status;
	@SerializedName("RealTime")
	private String RealTime;
	@SerializedName("Sensor")
	private int Sensor;
	@SerializedName("Address")
	private String Address;
	public int getCarID() {
		return CarID;
	}
	public void setCarID(int carID) {
		CarID = carID;
	}
	public int getSpeed() {
		return Speed;
	}
	public void setSpeed(int speed) {
		Speed = speed;
	}
	public double getLat() {
		return Lat;
	}
	public void setLat(double lat) {
		Lat = lat;
	}
	public double getLng() {
		return Lng;
	}
	public void setLng(double lng) {
		Lng = lng;
	}
	public int getSecondNumber() {
		return SecondNumber;
	}
	public void setSecondNumber(int secondNumber) {
		SecondNumber = secondNumber;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public String getRealTime() {
		return RealTime;
	}
	public void setRealTime(String realTime) {
		RealTime = realTime;
	}
	public int getSensor() {
		return Sensor;
	}
	public void setSensor(int sensor) {
		Sensor = sensor;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	
	
	
	
}
