/*
 * Serializable, so instances can be stored in a Bundle or Intent extra.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

/**
 * One city of the chosen province from the SOAP call GetCity, filled by fastjson through the
 * setter: City, the Chinese name.
 */
public class Data_GetCity implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized forms readable across builds of this class.
	 */
	private static final long serialVersionUID = 4071935238362185263L;
	private String City;
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}

}
