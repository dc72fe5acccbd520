/*
 * Holds one entry of a project listing: ID, code, names, trades with their full and En variants, a
 * creation time and an area, all as Strings behind plain accessors. It carries no financial
 * figures. Setters store values unchecked, null included, and the class serializes under a fixed
 * version stamp.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_ProjectList implements Serializable {
	private static final long serialVersionUID = -3309634352421527419L;
	/**
	 * ProjectID and ProjectCode are separate fields; nothing here keeps them in step or checks
	 * either one for null.
	 */
	private String ProjectID;
    private String ProjectCode;
    private String ProjectName;
    private String ProjectEName;
    private String ProjectFullEName;
    private String ProjectTrade;
    private String ProjectTradeEn;
    private String ProjectFullTrade;
    private String ProjectFullTradeEn;
    /**
     * The creation time stays as text, so comparing two entries by it orders characters, which
     * matches time order only if every value uses the same fixed-width layout, such as zero-padded
     * year, month and day.
     */
    private String CreateDateTime;
    private String ProjectArea;
	public String getProjectID() {
		return ProjectID;
	}
	public void setProjectID(String projectID) {
		ProjectID = projectID;
	}
	public String getProjectCode() {
		return ProjectCode;
	}
	public void setProjectCode(String projectCode) {
		ProjectCode = projectCode;
	}
	public String getProjectName() {
		return ProjectName;
	}
	public void setProjectName(String projectName) {
		ProjectName = projectName;
	}
	public String getProjectEName() {
		return ProjectEName;
	}
	public void setProjectEName(String projectEName) {
		ProjectEName = projectEName;
	}
	public String getProjectFullEName() {
		return ProjectFullEName;
	}
	public void setProjectFullEName(String projectFullEName) {
		ProjectFullEName = projectFullEName;
	}
	public String getProjectTrade() {
		return ProjectTrade;
	}
	public void setProjectTrade(String projectTrade) {
		ProjectTrade = projectTrade;
	}
	public String getProjectTradeEn() {
		return ProjectTradeEn;
	}
	public void setProjectTradeEn(String projectTradeEn) {
		ProjectTradeEn = projectTradeEn;
	}
	public String getProjectFullTrade() {
		return ProjectFullTrade;
	}
	public void setProjectFullTrade(String projectFullTrade) {
		ProjectFullTrade = projectFullTrade;
	}
	public String getProjectFullTradeEn() {
		return ProjectFullTradeEn;
	}
	public void setProjectFullTradeEn(String projectFullTradeEn) {
		ProjectFullTradeEn = projectFullTradeEn;
	}
	public String getCreateDateTime() {
		return CreateDateTime;
	}
	public void setCreateDateTime(String createDateTime) {
		CreateDateTime = createDateTime;
	}
	public String getProjectArea() {
		return ProjectArea;
	}
	public void setProjectArea(String projectArea) {
		ProjectArea = projectArea;
	}
    
}
