/*
 * Plain data holder whose setters store values without checks; fields stay null or 0 until set.
 */
package com.dorvevan.xiamen.entity;

/**
 * One row of the most-followed projects list (AttentionAdapter): name, creation time, the number
 * of followers as text, and the project id that a tap opens.
 */
public class Attention {
	private String time;
	private String title;
	/**
	 * A String rather than a number, so AttentionAdapter appends it to its suffix exactly as it
	 * was set.
	 */
	private String attentionCount;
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

	public String getAttentionCount() {
		return attentionCount;
	}

	public void setAttentionCount(String attentionCount) {
		this.attentionCount = attentionCount;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
}
