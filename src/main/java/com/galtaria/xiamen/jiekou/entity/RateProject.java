/*
 * Two ints with only getters, so Gson sets them by reflection, and a key missing from the reply
 * leaves its field 0.
 */
package com.galtaria.xiamen.jiekou.entity;

/**
 * Reply to rateProject, read by Gson from a bare object or the first element of an array.
 * resultCode 1 means done; projectRank is the project's rating afterwards, 0 to 5 stars.
 */
public class RateProject {
	int resultCode;
	int projectRank;

	public int getResultCode() {
		return resultCode;
	}

	public int getProjectRank() {
		return projectRank;
	}
}
