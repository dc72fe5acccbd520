/*
 * Collects the filter and paging values for a project query: ExhID, type, country, title, trade,
 * start and end dates, investment type, page size and page number. All are Strings set one by one
 * with no defaults, so a value that is never set stays null, and nothing checks that StartDate
 * comes before EndDate.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_ProjectParams implements Serializable {
	private static final long serialVersionUID = -8317398344746734552L;
	private String ExhID;
	private String ProjectType;
	private String Country;
	private String ProjectTitle;
	private String ProjectTrade;
	private String StartDate;
	private String EndDate;
	private String InvestmentType;
	/**
	 * Page size and page number are text, so a caller must parse them; nothing keeps them positive
	 * or non-empty.
	 */
	private String PageSize;
	private String PageNo;
	public String getExhID() {
		return ExhID;
	}
	public void setExhID(String exhID) {
		ExhID = exhID;
	}
	public String getProjectType() {
		return ProjectType;
	}
	public void setProjectType(String projectType) {
		ProjectType = projectType;
	}
	public String getCountry() {
		return Country;
	}
	public void setCountry(String country) {
		Country = country;
	}
	public String getProjectTitle() {
		return ProjectTitle;
	}
	public void setProjectTitle(String projectTitle) {
		ProjectTitle = projectTitle;
	}
	public String getProjectTrade() {
		return ProjectTrade;
	}
	public void setProjectTrade(String projectTrade) {
		ProjectTrade = projectTrade;
	}
	public String getStartDate() {
		return StartDate;
	}
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public String getInvestmentType() {
		return InvestmentType;
	}
	public void setInvestmentType(String investmentType) {
		InvestmentType = investmentType;
	}
	public String getPageSize() {
		return PageSize;
	}
	public void setPageSize(String pageSize) {
		PageSize = pageSize;
	}
	public String getPageNo() {
		return PageNo;
	}
	public void setPageNo(String pageNo) {
		PageNo = pageNo;
	}
	
	
}
