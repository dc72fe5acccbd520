/*
 * Holds the full detail of one project as a flat set of String properties: names, classification,
 * area and trade, each with an En companion where one exists, descriptive texts, and a block of
 * financial figures. Every value, including amounts, shares, periods and the yearly sales and
 * profit figures, is stored as text with no parsing, so nothing here checks that amounts are
 * numeric or that shares add up. Each setter assigns through this because its parameter has
 * exactly the field's name, and each getter returns the stored reference. Serializable with a
 * fixed version stamp lets a whole record pass through Java serialization.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_ProjectDetail implements Serializable {
	/**
	 * Version stamp for Java serialization; changing it makes copies written under the old value
	 * fail with InvalidClassException, while adding fields under the same stamp keeps them
	 * readable.
	 */
	private static final long serialVersionUID = -1021362322756617831L;
	private String ProjectName;
	private String ProjectEName;
	private String ProjectStyle;
	private String Ownership;
	private String ProjectType;
	private String FormOfCooperation;
	private String ProjectArea;
	private String ProjectAreaEn;
	private String ProjectTrade;
	private String ProjectTradeEn;
	private String MainInfo;
	private String MainInfoEn;
	private String BasicInfo;
	private String BasicInfoEn;
	private String TeamInfo;
	private String TeamInfoEn;
	/**
	 * ProjectDocument is an opaque string; this class neither opens nor checks it.
	 */
	private String ProjectDocument;
	private String ConstructionTime;
	private String PaybackPeriod;
	/**
	 * The investment figures are strings, so a caller summing the owner, investor and other
	 * amounts must parse each one and decide how to treat null or empty text; "100" plus "50"
	 * concatenates to "10050" unless parsed first.
	 */
	private String InvestAmount;
	private String FirstInvestment;
	/**
	 * The stage count is text too, so any loop or comparison over stages needs it parsed first.
	 */
	private String StageCount;
	private String ProjectOwnerInvestment;
	private String InvestorInvestment;
	private String OtherInvestment;
	/**
	 * The share fields are independent strings; nothing makes the owner, investor and other shares
	 * total a whole, so values of 60, 30 and 20 are accepted as they are.
	 */
	private String ProjectOwnerShare;
	private String InvestorShare;
	private String OtherShare;
	/**
	 * The 1, 2, 3 suffixes form a series parallel to the ProfitAfterTax fields below; index n in
	 * one lines up with index n in the other only by naming, since no array or check ties them
	 * together.
	 */
	private String AnnualSales1;
	private String AnnualSales2;
	private String AnnualSales3;
	private String ProfitAfterTax1;
	private String ProfitAfterTax2;
	private String ProfitAfterTax3;
	/**
	 * The parameter shadows the field, so the this qualifier is what stores into the field;
	 * dropping it would assign the parameter to itself and leave the field null.
	 */
	public void setProjectName(String ProjectName) {
		this.ProjectName = ProjectName;
	}
	public String getProjectName() {
		return ProjectName;
	}
	public void setProjectEName(String ProjectEName) {
		this.ProjectEName = ProjectEName;
	}
	public String getProjectEName() {
		return ProjectEName;
	}
	public void setProjectStyle(String ProjectStyle) {
		this.ProjectStyle = ProjectStyle;
	}
	public String getProjectStyle() {
		return ProjectStyle;
	}
	public void setOwnership(String Ownership) {
		this.Ownership = Ownership;
	}
	public String getOwnership() {
		return Ownership;
	}
	public void setProjectType(String ProjectType) {
		this.ProjectType = ProjectType;
	}
	public String getProjectType() {
		return ProjectType;
	}
	public void setFormOfCooperation(String FormOfCooperation) {
		this.FormOfCooperation = FormOfCooperation;
	}
	public String getFormOfCooperation() {
		return FormOfCooperation;
	}
	public void setProjectArea(String ProjectArea) {
		this.ProjectArea = ProjectArea;
	}
	public String getProjectArea() {
		return ProjectArea;
	}
	public void setProjectAreaEn(String ProjectAreaEn) {
		this.ProjectAreaEn = ProjectAreaEn;
	}
	public String getProjectAreaEn() {
		return ProjectAreaEn;
	}
	public void setProjectTrade(String ProjectTrade) {
		this.ProjectTrade = ProjectTrade;
	}
	public String getProjectTrade() {
		return ProjectTrade;
	}
	public void setProjectTradeEn(String ProjectTradeEn) {
		this.ProjectTradeEn = ProjectTradeEn;
	}
	public String getProjectTradeEn() {
		return ProjectTradeEn;
	}
	public void setMainInfo(String MainInfo) {
		this.MainInfo = MainInfo;
	}
	public String getMainInfo() {
		return MainInfo;
	}
	public void setMainInfoEn(String MainInfoEn) {
		this.MainInfoEn = MainInfoEn;
	}
	public String getMainInfoEn() {
		return MainInfoEn;
	}
	public void setBasicInfo(String BasicInfo) {
		this.BasicInfo = BasicInfo;
	}
	public String getBasicInfo() {
		return BasicInfo;
	}
	public void setBasicInfoEn(String BasicInfoEn) {
		this.BasicInfoEn = BasicInfoEn;
	}
	public String getBasicInfoEn() {
		return BasicInfoEn;
	}
	public void setTeamInfo(String TeamInfo) {
		this.TeamInfo = TeamInfo;
	}
	public String getTeamInfo() {
		return TeamInfo;
	}
	public void setTeamInfoEn(String TeamInfoEn) {
		this.TeamInfoEn = TeamInfoEn;
	}
	public String getTeamInfoEn() {
		return TeamInfoEn;
	}
	public void setProjectDocument(String ProjectDocument) {
		this.ProjectDocument = ProjectDocument;
	}
	public String getProjectDocument() {
		return ProjectDocument;
	}
	public void setConstructionTime(String ConstructionTime) {
		this.ConstructionTime = ConstructionTime;
	}
	public String getConstructionTime() {
		return ConstructionTime;
	}
	public void setPaybackPeriod(String PaybackPeriod) {
		this.PaybackPeriod = PaybackPeriod;
	}
	public String getPaybackPeriod() {
		return PaybackPeriod;
	}
	public void setInvestAmount(String InvestAmount) {
		this.InvestAmount = InvestAmount;
	}
	public String getInvestAmount() {
		return InvestAmount;
	}
	public void setFirstInvestment(String FirstInvestment) {
		this.FirstInvestment = FirstInvestment;
	}
	public String getFirstInvestment() {
		return FirstInvestment;
	}
	public void setStageCount(String StageCount) {
		this.StageCount = StageCount;
	}
	public String getStageCount() {
		return StageCount;
	}
	public void setProjectOwnerInvestment(String ProjectOwnerInvestment) {
		this.ProjectOwnerInvestment = ProjectOwnerInvestment;
	}
	public String getProjectOwnerInvestment() {
		return ProjectOwnerInvestment;
	}
	public void setInvestorInvestment(String InvestorInvestment) {
		this.InvestorInvestment = InvestorInvestment;
	}
	public String getInvestorInvestment() {
		return InvestorInvestment;
	}
	public void setOtherInvestment(String OtherInvestment) {
		this.OtherInvestment = OtherInvestment;
	}
	public String getOtherInvestment() {
		return OtherInvestment;
	}
	public void setProjectOwnerShare(String ProjectOwnerShare) {
		this.ProjectOwnerShare = ProjectOwnerShare;
	}
	public String getProjectOwnerShare() {
		return ProjectOwnerShare;
	}
	public void setInvestorShare(String InvestorShare) {
		this.InvestorShare = InvestorShare;
	}
	public String getInvestorShare() {
		return InvestorShare;
	}
	public void setOtherShare(String OtherShare) {
		this.OtherShare = OtherShare;
	}
	public String getOtherShare() {
		return OtherShare;
	}
	public void setAnnualSales1(String AnnualSales1) {
		this.AnnualSales1 = AnnualSales1;
	}
	public String getAnnualSales1() {
		return AnnualSales1;
	}
	public void setAnnualSales2(String AnnualSales2) {
		this.AnnualSales2 = AnnualSales2;
	}
	public String getAnnualSales2() {
		return AnnualSales2;
	}
	public void setAnnualSales3(String AnnualSales3) {
		this.AnnualSales3 = AnnualSales3;
	}
	public String getAnnualSales3() {
		return AnnualSales3;
	}
	public void setProfitAfterTax1(String ProfitAfterTax1) {
		this.ProfitAfterTax1 = ProfitAfterTax1;
	}
	public String getProfitAfterTax1() {
		return ProfitAfterTax1;
	}
	public void setProfitAfterTax2(String ProfitAfterTax2) {
		this.ProfitAfterTax2 = ProfitAfterTax2;
	}
	public String getProfitAfterTax2() {
		return ProfitAfterTax2;
	}
	public void setProfitAfterTax3(String ProfitAfterTax3) {
		this.ProfitAfterTax3 = ProfitAfterTax3;
	}
	public String getProfitAfterTax3() {
		return ProfitAfterTax3;
	}
	
	
}
