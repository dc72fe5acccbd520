/*
 * Describes one project row with id, name, creation time and a count, exposed through unchecked
 * accessors.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryFocusProjects {

	int id;
	String project_name_cn;
	String create_time;
	/**
	 * JavaBeans naming gives the property focusnum here, unlike focus_num in
	 * QueryMyFocusProjectsList, so the two shapes do not match by property name.
	 */
	int focusnum;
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
	public int getFocusnum() {
		return focusnum;
	}
	public void setFocusnum(int focusnum) {
		this.focusnum = focusnum;
	}
	@Override
	public String toString() {
		return "QueryFocusProjects [id=" + id + ", project_name_cn=" + project_name_cn + ", create_time=" + create_time
				+ ", focusnum=" + focusnum + "]";
	}

}
