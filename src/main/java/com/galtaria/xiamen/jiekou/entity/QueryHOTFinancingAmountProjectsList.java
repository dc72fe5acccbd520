/*
 * Has the same shape as QueryFinancingAmountProjectsList, one project row with id, name, creation
 * time and total, except that the total is stored as a float.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryHOTFinancingAmountProjectsList {

	int id;
	String project_name_cn;
	String create_time;
	/**
	 * A float keeps about seven significant digits, so large totals lose precision here compared
	 * with the double-based class.
	 */
	float project_total;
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
	public float getProject_total() {
		return project_total;
	}
	public void setProject_total(float project_total) {
		this.project_total = project_total;
	}
	@Override
	public String toString() {
		return "QueryHOTFinancingAmountProjectsList [id=" + id + ", project_name_cn=" + project_name_cn
				+ ", create_time=" + create_time + ", project_total=" + project_total + "]";
	}
	
}
