/*
 * Pairs a province label with its En-suffixed variant; plain accessors store and return each
 * String unchanged, and Serializable with a fixed version stamp lets instances go through Java
 * serialization.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_GetProvince implements Serializable {
	private static final long serialVersionUID = -6567658596127877063L;
	private String Province;
	private String ProvinceEn;
	public String getProvince() {
		return Province;
	}
	public void setProvince(String province) {
		Province = province;
	}
	public String getProvinceEn() {
		return ProvinceEn;
	}
	public void setProvinceEn(String provinceEn) {
		ProvinceEn = provinceEn;
	}
	
}
