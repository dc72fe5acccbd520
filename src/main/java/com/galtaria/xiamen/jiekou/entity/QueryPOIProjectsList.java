/*
 * A row with getters only, so Gson fills the fields directly: a missing id reads as 0 and missing
 * strings as null.
 */
package com.galtaria.xiamen.jiekou.entity;

/**
 * One project near the chosen city, filled by Gson from a row of queryPOIProjectsList's "data".
 * It has the shape of the other project rows: id, name and creation time as text.
 */
public class QueryPOIProjectsList {
	int id;
	String project_name_cn;
	/**
	 * Kept as text; nothing here parses it into a date.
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
