/*
 * Describes one project row with id, name, creation time and an industry name, all held as plain
 * fields with unchecked accessors.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryIndustryProjectsList {

	int id;
	String project_name_cn;
	String create_time;
	/**
	 * The field starts with a capital letter, but JavaBeans naming from getIndustry_name gives the
	 * property industry_name; toString still prints the label Industry_name.
	 */
	String Industry_name;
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
	public String getIndustry_name() {
		return Industry_name;
	}
	public void setIndustry_name(String industry_name) {
		Industry_name = industry_name;
	}
	@Override
	public String toString() {
		return "QueryIndustryProjectsList [id=" + id + ", project_name_cn=" + project_name_cn + ", create_time="
				+ create_time + ", Industry_name=" + Industry_name + "]";
	}
}
