/*
 * Pairs RegionName with RegionEName; both are plain Strings stored and returned unchanged, null
 * included, and the fixed version stamp keeps serialized copies compatible.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_GetRegionInfo implements Serializable{
	private static final long serialVersionUID = -4642935867073473963L;
	private String RegionName;
     private String RegionEName;
	public String getRegionName() {
		return RegionName;
	}
	public void setRegionName(String regionName) {
		RegionName = regionName;
	}
	public String getRegionEName() {
		return RegionEName;
	}
	public void setRegionEName(String regionEName) {
		RegionEName = regionEName;
	}
     
     
}
