/*
 * Holds one vehicle's detailed status record as Gson reads it from JSON: each field is bound to a
 * JSON key of the same spelling through @SerializedName. The getters and setters only read and
 * write those fields, with no checks and no derived values. Gson fills the fields directly by
 * reflection, so the setters are not called while parsing. A key absent from the JSON leaves its
 * field at the Java default: 0, 0.0, false or null. Times are kept as the Strings received, and
 * nothing here parses or orders them.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike CarInfo, CarInfo1 and CarSignal, this class does not implement Serializable, so writing
 * it to a Java ObjectOutputStream throws NotSerializableException.
 */
public class CarDetail {
	/**
	 * Each annotation fixes the JSON key, so renaming the Java field keeps parsing working;
	 * editing the annotation string changes which key is read.
	 */
	@SerializedName("CarID")
	private int CarID;
	@SerializedName("GroupName")
	private String GroupName;
	@SerializedName("DriverName")
	private String DriverName;
	@SerializedName("CarLicenseNoDate")
	private String CarLicenseNoDate;
	@SerializedName("DriverLicenseNo")
	private String DriverLicenseNo;
	@SerializedName("Phone")
	private String Phone;
	/**
	 * Speed is an int, like MechanicSpeed below. A JSON value with a fractional part such as 42.5
	 * makes Gson reject the document rather than round it.
	 */
	@SerializedName("Speed")
	private int Speed;
	@SerializedName("Lat")
	private double Lat;
	@SerializedName("Lng")
	private double Lng;
	@SerializedName("D_Lat")
	private double D_Lat;
	@SerializedName("D_Lng")
	private double D_Lng;
	/**
	 * Nothing in this class parses LastTime, so its format is whatever the JSON carries, and
	 * comparing records by time needs parsing first.
	 */
	@SerializedName("LastTime")
	private String LastTime;
	@SerializedName("SOS")
	private boolean SOS;
	@SerializedName("NoSignal")
	private boolean NoSignal;
	@SerializedName("NoGPS")
	private boolean NoGPS;
	@SerializedName("SecondNumber")
	private int SecondNumber;
	@SerializedName("OldSignal")
	private boolean OldSignal;
	@SerializedName("MechanicSpeed")
	private int MechanicSpeed;
	@SerializedName("OpenEngine")
	private boolean OpenEngine;
	@SerializedName("Address")
	private String Address;
	@SerializedName("KM")
	private double KM;
	@SerializedName("OverCount")
	private int OverCount;
	@SerializedName("OpenDoorCount")
	private int OpenDoorCount;
	@SerializedName("OpenDoor")
	private boolean OpenDoor;
	/**
	 * These boolean flags default to false when their key is missing, so an absent key cannot be
	 * told apart from an explicit false.
	 */
	@SerializedName("CoKhach")
	private boolean CoKhach;
	@SerializedName("MatThan")
	private boolean MatThan;
	@SerializedName("Checker")
	private boolean Checker;
	@SerializedName("TinhTienCho")
	private boolean TinhTienCho;
	@SerializedName("KetThucCuoc")
	private boolean KetThucCuoc;
	@SerializedName("LanXoaDuLieu")
	private int LanXoaDuLieu;

	@SerializedName("KmRong")
	private double KmRong;
	@SerializedName("ThoiDiemLenXe")
	private String ThoiDiemLenXe;
	@SerializedName("KmKhachDi")
	private double KmKhachDi;
	/**
	 * The money amounts here and in TienTrongNgay are ints, so fractional JSON values fail as for
	 * Speed, and values above 2,147,483,647 cannot be held.
	 */
	@SerializedName("TienCuoc")
	private int TienCuoc;
	@SerializedName("ThoiDiemXuongXe")
	private String ThoiDiemXuongXe;
	@SerializedName("ThoiGianCho")
	private int ThoiGianCho;
	@SerializedName("SoCuoc")
	private int SoCuoc;
	@SerializedName("KmRongTrongNgay")
	private double KmRongTrongNgay;
	@SerializedName("KmTrongNgay")
	private double KmTrongNgay;
	@SerializedName("TienTrongNgay")
	private int TienTrongNgay;

	/**
	 * Prints only CarID and DriverName. A null name is concatenated as the text null, so CarID 5
	 * with no name gives CarDetail{CarID=5, DriverName='null'}.
	 */
	@Override
	public String toString() {
		return "CarDetail{" +
				"CarID=" + CarID +
				", DriverName='" + DriverName + '\'' +
				'}';
	}

	public int getCarID() {
		return CarID;
	}

	/**
	 * Setters store what they are given without validation; a zero or negative id is kept as is.
	 */
	public void setCarID(int carID) {
		CarID = carID;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public String getDriverName() {
		return DriverName;
	}

	public void setDriverName(String driverName) {
		DriverName = driverName;
	}

	public String getCarLicenseNoDate() {
		return CarLicenseNoDate;
	}

	public void setCarLicenseNoDate(String carLicenseNoDate) {
		CarLicenseNoDate = carLicenseNoDate;
	}

	public String getDriverLicenseNo() {
		return DriverLicenseNo;
	}

	public void setDriverLicenseNo(String driverLicenseNo) {
		DriverLicenseNo = driverLicenseNo;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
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

	public double getD_Lat() {
		return D_Lat;
	}

	public void setD_Lat(double d_Lat) {
		D_Lat = d_Lat;
	}

	public double getD_Lng() {
		return D_Lng;
	}

	public void setD_Lng(double d_Lng) {
		D_Lng = d_Lng;
	}

	public String getLastTime() {
		return LastTime;
	}

	public void setLastTime(String lastTime) {
		LastTime = lastTime;
	}

	/**
	 * Boolean properties use the is prefix in line with JavaBeans naming, so bean-based tools find
	 * them as isSOS rather than getSOS.
	 */
	public boolean isSOS() {
		return SOS;
	}

	/**
	 * The parameter has the same name as the field, so this. is needed; without it the assignment
	 * would only write the parameter and the field would never change.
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

	public int getMechanicSpeed() {
		return MechanicSpeed;
	}

	public void setMechanicSpeed(int mechanicSpeed) {
		MechanicSpeed = mechanicSpeed;
	}

	public boolean isOpenEngine() {
		return OpenEngine;
	}

	public void setOpenEngine(boolean openEngine) {
		OpenEngine = openEngine;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public double getKM() {
		return KM;
	}

	/**
	 * As in setSOS, the parameter shadows the field KM, so the this. qualifier is what makes the
	 * assignment reach the field.
	 */
	public void setKM(double KM) {
		this.KM = KM;
	}

	public boolean isOldSignal() {
		return OldSignal;
	}

	public void setOldSignal(boolean oldSignal) {
		OldSignal = oldSignal;
	}

	public int getOverCount() {
		return OverCount;
	}

	public void setOverCount(int overCount) {
		OverCount = overCount;
	}

	public int getOpenDoorCount() {
		return OpenDoorCount;
	}

	public void setOpenDoorCount(int openDoorCount) {
		OpenDoorCount = openDoorCount;
	}

	public boolean isOpenDoor() {
		return OpenDoor;
	}

	public void setOpenDoor(boolean openDoor) {
		OpenDoor = openDoor;
	}

	public boolean isCoKhach() {
		return CoKhach;
	}

	public void setCoKhach(boolean coKhach) {
		CoKhach = coKhach;
	}

	public boolean isMatThan() {
		return MatThan;
	}

	public void setMatThan(boolean matThan) {
		MatThan = matThan;
	}

	public boolean isChecker() {
		return Checker;
	}

	public void setChecker(boolean checker) {
		Checker = checker;
	}

	public boolean isTinhTienCho() {
		return TinhTienCho;
	}

	public void setTinhTienCho(boolean tinhTienCho) {
		TinhTienCho = tinhTienCho;
	}

	public boolean isKetThucCuoc() {
		return KetThucCuoc;
	}

	public void setKetThucCuoc(boolean ketThucCuoc) {
		KetThucCuoc = ketThucCuoc;
	}

	public int getLanXoaDuLieu() {
		return LanXoaDuLieu;
	}

	public void setLanXoaDuLieu(int lanXoaDuLieu) {
		LanXoaDuLieu = lanXoaDuLieu;
	}

	public double getKmRong() {
		return KmRong;
	}

	public void setKmRong(double kmRong) {
		KmRong = kmRong;
	}

	public String getThoiDiemLenXe() {
		return ThoiDiemLenXe;
	}

	public void setThoiDiemLenXe(String thoiDiemLenXe) {
		ThoiDiemLenXe = thoiDiemLenXe;
	}

	public double getKmKhachDi() {
		return KmKhachDi;
	}

	public void setKmKhachDi(double kmKhachDi) {
		KmKhachDi = kmKhachDi;
	}

	public int getTienCuoc() {
		return TienCuoc;
	}

	public void setTienCuoc(int tienCuoc) {
		TienCuoc = tienCuoc;
	}

	public String getThoiDiemXuongXe() {
		return ThoiDiemXuongXe;
	}

	public void setThoiDiemXuongXe(String thoiDiemXuongXe) {
		ThoiDiemXuongXe = thoiDiemXuongXe;
	}

	public int getThoiGianCho() {
		return ThoiGianCho;
	}

	public void setThoiGianCho(int thoiGianCho) {
		ThoiGianCho = thoiGianCho;
	}

	public int getSoCuoc() {
		return SoCuoc;
	}

	public void setSoCuoc(int soCuoc) {
		SoCuoc = soCuoc;
	}

	public double getKmRongTrongNgay() {
		return KmRongTrongNgay;
	}

	public void setKmRongTrongNgay(double kmRongTrongNgay) {
		KmRongTrongNgay = kmRongTrongNgay;
	}

	public double getKmTrongNgay() {
		return KmTrongNgay;
	}

	public void setKmTrongNgay(double kmTrongNgay) {
		KmTrongNgay = kmTrongNgay;
	}

	public int getTienTrongNgay() {
		return TienTrongNgay;
	}

	public void setTienTrongNgay(int tienTrongNgay) {
		TienTrongNgay = tienTrongNgay;
	}
}
