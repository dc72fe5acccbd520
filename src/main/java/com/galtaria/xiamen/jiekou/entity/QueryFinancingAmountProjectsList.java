/*
 * Describes one project row with id, name, creation time and a total amount, all set and read
 * through plain accessors.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryFinancingAmountProjectsList {

	int id;
	String project_name_cn;
	String create_time;
	/**
	 * The total is a double, while QueryHOTFinancingAmountProjectsList uses float, so the same
	 * figure can print with different precision in each class's toString.
	 */
	double project_total;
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
	public double getProject_total() {
		return project_total;
	}
	public void setProject_total(double project_total) {
		this.project_total = project_total;
	}
	@Override
	public String toString() {
		return "QueryFinancingAmountProjectsList [id=" + id + ", project_name_cn=" + project_name_cn + ", create_time="
				+ create_time + ", project_total=" + project_total + "]";
	}
	
}
