/*
 * A row with getters only, so Gson sets the fields directly: a missing id reads as 0 and missing
 * strings as null.
 */
package com.galtaria.xiamen.jiekou.entity;

/**
 * One project of a region, filled by Gson from a row of queryAreaProjectsList's "data".
 * create_time is text, "yyyy-MM-dd HH:mm:ss".
 */
public class QueryAreaProjectsList {
	int id;
	String project_name_cn;
	/**
	 * Fixed-width text with the largest unit first, so string order matches time order.
	 */
	String create_time;

	public int getId() {
		return id;
	}

	public String getProject_name_cn() {
		return project_name_cn;
	}

	public String getCreate_time() {
		return create_time;
	}
}
