/*
 * Describes a vehicle's configuration: identifiers, group and type names, maximum speed, device
 * flags, fuel bounds and SIM details. It is a Gson-mapped, Serializable bean whose accessors pass
 * values through unchanged. Twenty-one fields carry @SerializedName with a key equal to the field
 * name. DevicePass has no annotation, so Gson's naming policy decides its key; under the default
 * policy that is the field name itself.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the fields and methods; changing
 * them makes previously serialized instances unreadable.
 */
public class CarInfo1 implements Serializable {
	@SerializedName("CarID")
	private int CarID;
	/**
	 * GroupID is a String, so Gson accepts either a quoted or a numeric JSON id here and keeps its
	 * text.
	 */
	@SerializedName("GroupID")
	private String GroupID; 
	@SerializedName("CarPlate")
	private String CarPlate; 
	@SerializedName("CarTypeName")
	private String CarTypeName; 
	@SerializedName("GroupName")
	private String GroupName; 
	@SerializedName("ExpiredService")
	private boolean ExpiredService; 
	@SerializedName("CarNumber")
	private String CarNumber; 
	/**
	 * CarFunctionID and ServiceStatus are plain ints; nothing in this class gives their values any
	 * meaning or checks their range.
	 */
	@SerializedName("CarFunctionID")
	private int CarFunctionID; 
	@SerializedName("HaveCamera")
	private boolean HaveCamera; 
	@SerializedName("MaxSpeed")
	private int MaxSpeed; 
	@SerializedName("Vin")
	private String Vin; 
	@SerializedName("ServiceStatus")
	private int ServiceStatus; 
	@SerializedName("VT30")
	private boolean VT30; 
	@SerializedName("SDCard")
	private boolean SDCard; 
	@SerializedName("SensorTemp")
	private boolean SensorTemp; 
	/**
	 * No order between MinFuel and MaxFuel is enforced; either may be the larger one, exactly as
	 * received.
	 */
	@SerializedName("MinFuel")
	private double MinFuel; 
	@SerializedName("MaxFuel")
	private double MaxFuel; 
	@SerializedName("SensorFuel")
	private boolean SensorFuel; 
	@SerializedName("HaveAir")
	private boolean HaveAir; 
	@SerializedName("SimSerial")
	private String SimSerial;
	@SerializedName("Simtel")
	private String Simtel;
	/**
	 * Without an annotation, renaming this field also changes the JSON key Gson uses, unlike the
	 * annotated fields above.
	 */
	private String DevicePass;

	public String getDevicePass() {
		return DevicePass;
	}

	public void setDevicePass(String devicePass) {
		DevicePass = devicePass;
	}

	public String getSimtel() {
		return Simtel;
	}

	public void setSimtel(String simtel) {
		Simtel = simtel;
	}

	public String getSimSerial() {
		return SimSerial;
	}

	public void setSimSerial(String simSerial) {
		SimSerial = simSerial;
	}


	public int getCarID() {
		return CarID;
	}
	public void setCarID(int carID) {
		CarID = carID;
	}
	public String getGroupID() {
		return GroupID;
	}
	public void setGroupID(String groupID) {
		GroupID = groupID;
	}
	public String getCarPlate() {
		return CarPlate;
	}
	public void setCarPlate(String carPlate) {
		CarPlate = carPlate;
	}
	public String getCarTypeName() {
		return CarTypeName;
	}
	public void setCarTypeName(String carTypeName) {
		CarTypeName = carTypeName;
	}
	public String getGroupName() {
		return GroupName;
	}
	public void setGroupName(String groupName) {
		GroupName = groupName;
	}
	public boolean isExpiredService() {
		return ExpiredService;
	}
	public void setExpiredService(boolean expiredService) {
		ExpiredService = expiredService;
	}
	public String getCarNumber() {
		return CarNumber;
	}
	public void setCarNumber(String carNumber) {
		CarNumber = carNumber;
	}
	public int getCarFunctionID() {
		return CarFunctionID;
	}
	public void setCarFunctionID(int carFunctionID) {
		CarFunctionID = carFunctionID;
	}
	public boolean isHaveCamera() {
		return HaveCamera;
	}
	public void setHaveCamera(boolean haveCamera) {
		HaveCamera = haveCamera;
	}
	public int getMaxSpeed() {
		return MaxSpeed;
	}
	public void setMaxSpeed(int maxSpeed) {
		MaxSpeed = maxSpeed;
	}
	public String getVin() {
		return Vin;
	}
	public void setVin(String vin) {
		Vin = vin;
	}
	public int getServiceStatus() {
		return ServiceStatus;
	}
	public void setServiceStatus(int serviceStatus) {
		ServiceStatus = serviceStatus;
	}
	public boolean isVT30() {
		return VT30;
	}
	public void setVT30(boolean vT30) {
		VT30 = vT30;
	}
	public boolean isSDCard() {
		return SDCard;
	}
	public void setSDCard(boolean sDCard) {
		SDCard = sDCard;
	}
	public boolean isSensorTemp() {
		return SensorTemp;
	}
	public void setSensorTemp(boolean sensorTemp) {
		SensorTemp = sensorTemp;
	}
	public double getMinFuel() {
		return MinFuel;
	}
	public void setMinFuel(double minFuel) {
		MinFuel = minFuel;
	}
	public double getMaxFuel() {
		return MaxFuel;
	}
	public void setMaxFuel(double maxFuel) {
		MaxFuel = maxFuel;
	}
	public boolean isSensorFuel() {
		return SensorFuel;
	}
	public void setSensorFuel(boolean sensorFuel) {
		SensorFuel = sensorFuel;
	}
	public boolean isHaveAir() {
		return HaveAir;
	}
	public void setHaveAir(boolean haveAir) {
		HaveAir = haveAir;
	}
	/**
	 * Labels the output Car and includes eight fields, leaving out the device, fuel and SIM fields
	 * and DevicePass. CarID 3 with all Strings null prints Car [CarID=3, GroupID=null,
	 * CarPlate=null, ...].
	 */
	@Override
	public String toString() {
		return "Car [CarID=" + CarID + ", GroupID=" + GroupID + ", CarPlate="
				+ CarPlate + ", CarNumber=" + CarNumber + ", CarTypeName="
				+ CarTypeName + ", GroupName=" + GroupName
				+ ", ExpiredService=" + ExpiredService + ", MaxSpeed="
				+ MaxSpeed + "]";
	}
	
	
	
}
