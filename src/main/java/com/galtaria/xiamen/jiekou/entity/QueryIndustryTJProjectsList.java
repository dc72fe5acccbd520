/*
 * Matches QueryIndustryProjectsList field for field, one project row with id, name, creation time
 * and industry name; only the class name and toString label differ.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryIndustryTJProjectsList {

	int id;
	String project_name_cn;
	String create_time;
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
		// The assignment needs no this prefix because the capitalised field and the lowercase
		// parameter are different names.
		Industry_name = industry_name;
	}
	@Override
	public String toString() {
		return "QueryIndustryTJProjectsList [id=" + id + ", project_name_cn=" + project_name_cn + ", create_time="
				+ create_time + ", Industry_name=" + Industry_name + "]";
	}

}
