/*
 * Gson-mapped pair of int counts read from the JSON keys CoKhach and KhongCoKhach, exposed as
 * public fields.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

public class ChartCoKhach {
	@SerializedName("CoKhach")
	public int CoKhach;
	@SerializedName("KhongCoKhach")
	public int KhongCoKhach;
}
