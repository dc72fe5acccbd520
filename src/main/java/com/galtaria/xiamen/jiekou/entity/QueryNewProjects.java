/*
 * Holds the minimal project row of id, name and creation time, the same three fields and types
 * that SearchFilterCifitProjects carries.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryNewProjects {

	int id;
	String project_name_cn;
	/**
	 * The creation time is an unparsed string, so any ordering by it follows its text, not a
	 * parsed date.
	 */
	String create_time;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getProject_name_cn() {
		return project_name_cn;
	}
	public void setProject_name_cn(String project_name_cn) {
		this.project_name_cn = project_name_cn;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	@Override
	public String toString() {
		return "QueryNewProjects [id=" + id + ", project_name_cn=" + project_name_cn + ", create_time=" + create_time
				+ "]";
	}

}
