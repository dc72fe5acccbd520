package com.dorvevan.xiamen.ui;

import java.io.Serializable;

/**
 * One city of the chosen province from the SOAP call GetCity, filled by fastjson through the
 * setters: City and CityEn, the Chinese and English names.
 */
public class Data_GetCity implements Serializable {
	private static final long serialVersionUID = 4071935238362185263L;
	private String City;
	private String CityEn;
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getCityEn() {
		return CityEn;
	}
	public void setCityEn(String cityEn) {
		CityEn = cityEn;
	}

}
