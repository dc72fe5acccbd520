/*
 * Holds one project row, id, name, creation time and focus_num, with the same fields and types as
 * QueryMyFocusProjectsList; only the class name and toString label differ.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryMyLileProjectsList {

	int id;
	String project_name_cn;
	String create_time;
	/**
	 * This defaults to 0 when never set, as does id, since both are primitive ints.
	 */
	int focus_num;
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
	public int getFocus_num() {
		return focus_num;
	}
	public void setFocus_num(int focus_num) {
		this.focus_num = focus_num;
	}
	@Override
	public String toString() {
		return "QueryMyLileProjectsList [id=" + id + ", project_name_cn=" + project_name_cn + ", create_time="
				+ create_time + ", focus_num=" + focus_num + "]";
	}
	
}
