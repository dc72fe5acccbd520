/*
 * Mutable holder for one rated project; its setters store values without checks.
 */
package com.dorvevan.xiamen.entity;

/**
 * One row of the best-rated projects list (GradeAdapter): name, creation time, the rating in
 * stars (0 to 5) and the project id that a tap opens.
 */
public class Grade {
	private String time;
	private String title;
	/**
	 * setGrade does not clamp, so a value outside 0 to 5 is stored as given.
	 */
	private int grade;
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

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
}
