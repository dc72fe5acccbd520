/*
 * Gson fills likeUser by field name; it stays null when a row lacks that key.
 */
package com.galtaria.xiamen.jiekou.entity;

/**
 * One user who liked a project, filled by Gson from a row of queryProjectLikeUser's "data".
 */
public class QueryProjectLikeUse {
	String likeUser;

	public String getLikeUser() {
		return likeUser;
	}
}
