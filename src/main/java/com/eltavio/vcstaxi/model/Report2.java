/*
 * Holds one report row that Gson maps from JSON: an ID, a time string, an int speed, two speed
 * values kept as Strings, and a note. Each field has a plain getter and setter.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class Report2 {
	
	@SerializedName("ID")
	private int ID;
	@SerializedName("RealTime")
	private String RealTime;
	@SerializedName("Speed")
	private int Speed;
	/**
	 * Speeds and Speed30 are Strings, not numbers, so they are stored as received, and any
	 * arithmetic needs parsing first.
	 */
	@SerializedName("Speeds")
	private String Speeds;
	@SerializedName("Speed30")
	private String Speed30;
	@SerializedName("Note")
	private String Note;
	
	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getRealTime() {
		return RealTime;
	}

	public void setRealTime(String realTime) {
		RealTime = realTime;
	}

	public int getSpeed() {
		return Speed;
	}

	public void setSpeed(int speed) {
		Speed = speed;
	}

	public String getSpeeds() {
		return Speeds;
	}

	public void setSpeeds(String speeds) {
		Speeds = speeds;
	}

	public String getSpeed30() {
		return Speed30;
	}

	public void setSpeed30(String speed30) {
		Speed30 = speed30;
	}

	public String getNote() {
		return Note;
	}

	public void setNote(String note) {
		Note = note;
	}

	/**
	 * Prints every field. Null Strings appear as null, so ID 3 with no note ends in Note=null].
	 */
	@Override
	public String toString() {
		return "Report2 [ID=" + ID + ", RealTime=" + RealTime + ", Speed="
				+ Speed + ", Speeds=" + Speeds + ", Speed30=" + Speed30
				+ ", Note=" + Note + "]";
	}
}
