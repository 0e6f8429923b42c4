/*
 * Carries a compact per-vehicle summary: identity, current and maximum speed, status flags, trip
 * counters and a camera flag. Gson maps it from JSON through @SerializedName keys that match the
 * field names, and the accessors only copy values in and out. It also implements Serializable,
 * which works because every field is a primitive or a String.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields changes it, and streams written before the change then fail to load.
 */
public class CarInfo implements Serializable {

	@SerializedName("CarID")
	private int CarID;
	@SerializedName("CarPlate")
	private String CarPlate;
	@SerializedName("CarNumber")
	private String CarNumber;
	@SerializedName("ExpiredService")
	private boolean ExpiredService;
	/**
	 * Speed and MaxSpeed are stored independently; nothing here checks that Speed stays at or
	 * below MaxSpeed.
	 */
	@SerializedName("Speed")
	private int Speed;
	@SerializedName("MaxSpeed")
	private int MaxSpeed;
	@SerializedName("OpenEngine")
	private boolean OpenEngine;
	@SerializedName("SOS")
	private boolean SOS;
	@SerializedName("NoSignal")
	private boolean NoSignal;
	@SerializedName("NoGPS")
	private boolean NoGPS;
	@SerializedName("SecondNumber")
	private int SecondNumber;
	@SerializedName("Address")
	private String Address;
	@SerializedName("CoKhach")
	private boolean CoKhach;
	@SerializedName("SoCuoc")
	private int SoCuoc;
	@SerializedName("TienCuoc")
	private int TienCuoc;
	@SerializedName("TienTrongNgay")
	private int TienTrongNgay;
	@SerializedName("HaveCamera")
	private boolean HaveCamera;


	/**
	 * Prints only the three identifying fields, quoting the two Strings. For example, CarID 7,
	 * plate X1 and a null number give CarInfo{CarID=7, CarPlate='X1', CarNumber='null'}.
	 */
	@Override
	public String toString() {
		return "CarInfo{" +
				"CarID=" + CarID +
				", CarPlate='" + CarPlate + '\'' +
				", CarNumber='" + CarNumber + '\'' +
				'}';
	}

	public int getCarID() {
		return CarID;
	}

	public boolean isHaveCamera() {
		return HaveCamera;
	}

	public void setHaveCamera(boolean haveCamera) {
		HaveCamera = haveCamera;
	}

	public void setCarID(int carID) {
		CarID = carID;
	}

	public String getCarPlate() {
		return CarPlate;
	}

	public void setCarPlate(String carPlate) {
		CarPlate = carPlate;
	}

	public String getCarNumber() {
		return CarNumber;
	}

	public void setCarNumber(String carNumber) {
		CarNumber = carNumber;
	}

	public boolean isExpiredService() {
		return ExpiredService;
	}

	public void setExpiredService(boolean expiredService) {
		ExpiredService = expiredService;
	}

	public int getSpeed() {
		return Speed;
	}

	public void setSpeed(int speed) {
		Speed = speed;
	}

	public int getMaxSpeed() {
		return MaxSpeed;
	}

	public void setMaxSpeed(int maxSpeed) {
		MaxSpeed = maxSpeed;
	}

	public boolean isOpenEngine() {
		return OpenEngine;
	}

	public void setOpenEngine(boolean openEngine) {
		OpenEngine = openEngine;
	}

	public boolean isSOS() {
		return SOS;
	}

	/**
	 * The parameter shadows the field SOS, so the this. qualifier is required for the value to be
	 * stored.
	 */
	public void setSOS(boolean SOS) {
		this.SOS = SOS;
	}

	public boolean isNoSignal() {
		return NoSignal;
	}

	public void setNoSignal(boolean noSignal) {
		NoSignal = noSignal;
	}

	public boolean isNoGPS() {
		return NoGPS;
	}

	public void setNoGPS(boolean noGPS) {
		NoGPS = noGPS;
	}

	public int getSecondNumber() {
		return SecondNumber;
	}

	public void setSecondNumber(int secondNumber) {
		SecondNumber = secondNumber;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public boolean isCoKhach() {
		return CoKhach;
	}

	public void setCoKhach(boolean coKhach) {
		CoKhach = coKhach;
	}

	public int getSoCuoc() {
		return SoCuoc;
	}

	public void setSoCuoc(int soCuoc) {
		SoCuoc = soCuoc;
	}

	public int getTienCuoc() {
		return TienCuoc;
	}

	public void setTienCuoc(int tienCuoc) {
		TienCuoc = tienCuoc;
	}

	public int getTienTrongNgay() {
		return TienTrongNgay;
	}

	public void setTienTrongNgay(int tienTrongNgay) {
		TienTrongNgay = tienTrongNgay;
	}

	
}
