/*
 * Describes one project row: id, name, creation time and a cooperation value, each with unchecked
 * accessors and a toString that prints all four.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryCooperationMethodProjectsList {

	int id;
	String project_name_cn;
	String create_time;
	/**
	 * This field is an int, not a string like the other descriptive fields, so an unset value
	 * reads as 0.
	 */
	int cooperation_name;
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
	public int getCooperation_name() {
		return cooperation_name;
	}
	public void setCooperation_name(int cooperation_name) {
		this.cooperation_name = cooperation_name;
	}
	
	@Override
	public String toString() {
		return "QueryCooperationMethodProjectsList [id=" + id + ", project_name_cn=" + project_name_cn
				+ ", create_time=" + create_time + ", cooperation_name=" + cooperation_name + "]";
	}
	
}
