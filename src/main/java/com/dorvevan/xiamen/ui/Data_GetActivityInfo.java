/*
 * Holds one activity or meeting record as a flat set of String properties, each read and written
 * only through its getter and setter pair. Most descriptive properties come in two parallel
 * fields, one ending in Cn and one in Eg, or with an E inserted as in MeetingEName, so the caller
 * picks the variant it needs. No method validates, converts or derives anything: every setter
 * stores its argument as given, null included, and every getter returns that same reference.
 * Implementing Serializable lets a whole record be written and rebuilt through Java serialization.
 */
package com.dorvevan.xiamen.ui;

import java.io.Serializable;

public class Data_GetActivityInfo implements Serializable{
	/**
	 * Fixed version stamp for Java serialization; if it changes, copies written under the old
	 * value fail to deserialize with InvalidClassException, while adding fields under the same
	 * stamp stays readable.
	 */
	private static final long serialVersionUID = -8364432556540976787L;
	/**
	 * The record key is plain text; nothing here checks that it is present or unique, and without
	 * an equals override two objects with equal IDs are still distinct.
	 */
	private String ID;
	private String DescribeCn;
	private String DescribeEg;
	private String MeetingType;
	private String MeetingEType;
	private String MeetingName;
	private String MeetingEName;
	/**
	 * The time stays an unparsed string, so any formatting is up to the reader, and sorting these
	 * values compares characters rather than instants.
	 */
	private String MeetingTime;
	private String PlaceName;
	private String PlaceEName;
	/**
	 * The count is stored as a String, not a number, so a caller needing arithmetic must parse it
	 * and handle null or non-numeric text itself.
	 */
	private String JoinCount;
	private String OwnerCn;
	private String OwnerEg;
	private String ObjectScopeCn;
	private String ObjectScopeEg;
	private String UnionCn;
	private String UnionEg;
	private String UnderTakeCn;
	private String UnderTakeEg;
	private String SupportCn;
	private String SupportEg;
	private String ThemeCn;
	private String ThemeEg;
	private String SpeakerCn;
	private String SpeakerEg;
	private String AgendaCn;
    private String AgendaEg;
	public String getAgendaCn() {
		return AgendaCn;
	}
	public void setAgendaCn(String agendaCn) {
		AgendaCn = agendaCn;
	}
	public String getAgendaEg() {
		return AgendaEg;
	}
	public void setAgendaEg(String agendaEg) {
		AgendaEg = agendaEg;
	}
	public String getID() {
		return ID;
	}
	/**
	 * Parameter iD and field ID differ only in case, so the assignment needs no this qualifier;
	 * renaming the parameter to ID would make the line assign the parameter to itself and leave
	 * the field unchanged.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public String getDescribeCn() {
		return DescribeCn;
	}
	public void setDescribeCn(String describeCn) {
		DescribeCn = describeCn;
	}
	public String getDescribeEg() {
		return DescribeEg;
	}
	public void setDescribeEg(String describeEg) {
		DescribeEg = describeEg;
	}
	public String getMeetingType() {
		return MeetingType;
	}
	public void setMeetingType(String meetingType) {
		MeetingType = meetingType;
	}
	public String getMeetingEType() {
		return MeetingEType;
	}
	public void setMeetingEType(String meetingEType) {
		MeetingEType = meetingEType;
	}
	public String getMeetingName() {
		return MeetingName;
	}
	public void setMeetingName(String meetingName) {
		MeetingName = meetingName;
	}
	public String getMeetingEName() {
		return MeetingEName;
	}
	public void setMeetingEName(String meetingEName) {
		MeetingEName = meetingEName;
	}
	public String getMeetingTime() {
		return MeetingTime;
	}
	public void setMeetingTime(String meetingTime) {
		MeetingTime = meetingTime;
	}
	public String getPlaceName() {
		return PlaceName;
	}
	public void setPlaceName(String placeName) {
		PlaceName = placeName;
	}
	public String getPlaceEName() {
		return PlaceEName;
	}
	public void setPlaceEName(String placeEName) {
		PlaceEName = placeEName;
	}
	public String getJoinCount() {
		return JoinCount;
	}
	public void setJoinCount(String joinCount) {
		JoinCount = joinCount;
	}
	public String getOwnerCn() {
		return OwnerCn;
	}
	public void setOwnerCn(String ownerCn) {
		OwnerCn = ownerCn;
	}
	public String getOwnerEg() {
		return OwnerEg;
	}
	public void setOwnerEg(String ownerEg) {
		OwnerEg = ownerEg;
	}
	public String getObjectScopeCn() {
		return ObjectScopeCn;
	}
	public void setObjectScopeCn(String objectScopeCn) {
		ObjectScopeCn = objectScopeCn;
	}
	public String getObjectScopeEg() {
		return ObjectScopeEg;
	}
	public void setObjectScopeEg(String objectScopeEg) {
		ObjectScopeEg = objectScopeEg;
	}
	public String getUnionCn() {
		return UnionCn;
	}
	public void setUnionCn(String unionCn) {
		UnionCn = unionCn;
	}
	public String getUnionEg() {
		return UnionEg;
	}
	public void setUnionEg(String unionEg) {
		UnionEg = unionEg;
	}
	public String getUnderTakeCn() {
		return UnderTakeCn;
	}
	public void setUnderTakeCn(String underTakeCn) {
		UnderTakeCn = underTakeCn;
	}
	public String getUnderTakeEg() {
		return UnderTakeEg;
	}
	public void setUnderTakeEg(String underTakeEg) {
		UnderTakeEg = underTakeEg;
	}
	public String getSupportCn() {
		return SupportCn;
	}
	public void setSupportCn(String supportCn) {
		SupportCn = supportCn;
	}
	public String getSupportEg() {
		return SupportEg;
	}
	public void setSupportEg(String supportEg) {
		SupportEg = supportEg;
	}
	public String getThemeCn() {
		return ThemeCn;
	}
	public void setThemeCn(String themeCn) {
		ThemeCn = themeCn;
	}
	public String getThemeEg() {
		return ThemeEg;
	}
	public void setThemeEg(String themeEg) {
		ThemeEg = themeEg;
	}
	public String getSpeakerCn() {
		return SpeakerCn;
	}
	public void setSpeakerCn(String speakerCn) {
		SpeakerCn = speakerCn;
	}
	public String getSpeakerEg() {
		return SpeakerEg;
	}
	public void setSpeakerEg(String speakerEg) {
		SpeakerEg = speakerEg;
	}
	 
	 
}
