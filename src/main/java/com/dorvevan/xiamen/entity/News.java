/*
 * Plain mutable holder; fields stay null or 0 until their setters run.
 */
package com.dorvevan.xiamen.entity;

/**
 * One project row of the project lists drawn by NewsAdapter: its name, its creation time as the
 * server sent it ("yyyy-MM-dd HH:mm:ss") and the project id that a tap opens.
 */
public class News {
	private String time;
	private String title;
	/**
	 * 0 until setProjectId is called, the default of an int field.
	 */
	private int projectId;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
}
