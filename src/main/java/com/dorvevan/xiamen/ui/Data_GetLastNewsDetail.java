/*
 * Holds one news item's detail: title, newid, content, I_WhereFrom, i_pic and input date, all as
 * Strings with plain accessors. Unlike most of the other data classes it does not implement
 * Serializable, so passing an instance directly to Java serialization throws
 * NotSerializableException.
 */
package com.dorvevan.xiamen.ui;

public class Data_GetLastNewsDetail {
	private String i_title;
	private String newid;
	private String i_content;
	private String I_WhereFrom;
	private String i_pic;
	private String InputDate;
	public String getI_title() {
		return i_title;
	}
	public void setI_title(String i_title) {
		this.i_title = i_title;
	}
	public String getNewid() {
		return newid;
	}
	public void setNewid(String newid) {
		this.newid = newid;
	}
	public String getI_content() {
		return i_content;
	}
	public void setI_content(String i_content) {
		this.i_content = i_content;
	}
	public String getI_WhereFrom() {
		return I_WhereFrom;
	}
	/**
	 * The field I_WhereFrom starts uppercase while the parameter is i_WhereFrom, so the names
	 * differ and no this qualifier is needed.
	 */
	public void setI_WhereFrom(String i_WhereFrom) {
		I_WhereFrom = i_WhereFrom;
	}
	public String getI_pic() {
		return i_pic;
	}
	public void setI_pic(String i_pic) {
		this.i_pic = i_pic;
	}
	public String getInputDate() {
		return InputDate;
	}
	public void setInputDate(String inputDate) {
		InputDate = inputDate;
	}
	
	
}
