/*
 * Pairs a country label with its En-suffixed variant, stored and returned unchanged by plain
 * accessors, and serializable under a fixed version stamp so written copies stay readable.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_GetCountry implements Serializable {
	private static final long serialVersionUID = -5846611634357834578L;
	private String Country;
	private String CountryEn;
	public String getCountry() {
		return Country;
	}
	public void setCountry(String country) {
		Country = country;
	}
	public String getCountryEn() {
		return CountryEn;
	}
	public void setCountryEn(String countryEn) {
		CountryEn = countryEn;
	}
}
