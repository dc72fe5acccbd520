/*
 * Two ints with only getters, so Gson sets them by reflection, and a key missing from the reply
 * leaves its field 0.
 */
package com.galtaria.xiamen.jiekou.entity;

/**
 * Reply to likeProject, read by Gson from a bare object or the first element of an array.
 * resultCode 1 means done; likeNum is the project's new like count, 0 when already liked.
 */
public class LikeProject {
	int resultCode;
	int likeNum;

	public int getResultCode() {
		return resultCode;
	}

	public int getLikeNum() {
		return likeNum;
	}
}
