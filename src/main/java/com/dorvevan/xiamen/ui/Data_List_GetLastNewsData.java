package com.dorvevan.xiamen.ui;

/**
 * Holds one row of a news listing: title, input date, news id and row number, all as Strings. It
 * is not Serializable, and rowNum is text rather than an int, so ordering rows by it compares
 * characters, which puts "10" before "9".
 */
public class Data_List_GetLastNewsData {
	private String I_Title;
	private String InputDate;
	private String newid;
	private String rowNum;
	public String getRowNum() {
		return rowNum;
	}
	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}
	public String getNewid() {
		return newid;
	}
	public void setNewid(String newid) {
		this.newid = newid;
	}
	public String getI_Title() {
		return I_Title;
	}
	public void setI_Title(String i_Title) {
		I_Title = i_Title;
	}
	public String getInputDate() {
		return InputDate;
	}
	public void setInputDate(String inputDate) {
		InputDate = inputDate;
	}
	
}
