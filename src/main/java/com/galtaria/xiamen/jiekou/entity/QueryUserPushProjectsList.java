/*
 * Holds one project row with id, name, creation time and a recommending user's name, each set and
 * read through plain accessors without validation.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryUserPushProjectsList {

	int id;
	String project_name_cn;
	String create_time;
	/**
	 * Unlike the count-style fourth fields in sibling classes this one is a string, so it defaults
	 * to null, not 0.
	 */
	String recommendUser;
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
	public String getRecommendUser() {
		return recommendUser;
	}
	public void setRecommendUser(String recommendUser) {
		this.recommendUser = recommendUser;
	}
	
	@Override
	public String toString() {
		return "QueryUserPushProjectsList [id=" + id + ", project_name_cn=" + project_name_cn + ", create_time="
				+ create_time + ", recommendUser=" + recommendUser + "]";
	}

}
