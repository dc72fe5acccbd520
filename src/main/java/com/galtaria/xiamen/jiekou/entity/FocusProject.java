/*
 * Two ints with only getters, so Gson sets them by reflection, and a key missing from the reply
 * leaves its field 0.
 */
package com.galtaria.xiamen.jiekou.entity;

/**
 * Reply to focusProject, read by Gson from a bare object or the first element of an array.
 * resultCode 1 means done; focusNum is the project's new follower count, 0 when already followed.
 */
public class FocusProject {
	int resultCode;
	int focusNum;

	public int getResultCode() {
		return resultCode;
	}

	public int getFocusNum() {
		return focusNum;
	}
}
