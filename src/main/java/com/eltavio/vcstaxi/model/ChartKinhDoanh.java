/*
 * Gson-mapped chart row with public fields. CarNumber is an int here, while CarInfo and CarInfo1
 * hold it as a String.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class  ChartKinhDoanh {
	@SerializedName("CarID")
	public int CarID;
	@SerializedName("CarPlate")
	public String CarPlate;
	@SerializedName("CarNumber")
	public int CarNumber;
	@SerializedName("TongTien")
	public int TongTien;
}
