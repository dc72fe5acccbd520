/*
 * Holds one ranked project row of id, name, creation time and an int rank, each with unchecked
 * accessors.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryRankProjects {

	int id;
	String project_name_cn;
	String create_time;
	/**
	 * RankProjects wraps a list of these rows; the rank is a primitive int, so an unset rank reads
	 * 0.
	 */
	int projectRank;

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

	public int getProjectRank() {
		return projectRank;
	}

	public void setProjectRank(int projectRank) {
		this.projectRank = projectRank;
	}

	@Override
	public String toString() {
		return "QueryRankProjects [id=" + id + ", project_name_cn=" + project_name_cn + ", create_time=" + create_time
				+ ", projectRank=" + projectRank + "]";
	}

}
