/*
 * Holds one meeting record as 19 String fields, from name, date, time and place through
 * organizers, topic and speaker to contact details and a remark, each read and written through a
 * plain getter and setter. No value is parsed or checked, so dates, times and phone numbers stay
 * exactly as given.
 */
package com.galtaria.xiamen.jiekou.entity;

public class MeetingsByType {
    String Meeting;
    /**
     * Date and Time are kept as separate strings with no parsing, so their format is whatever the
     * setter was given.
     */
    String Date;
    String Time;
    String Address;
    String Scale;
    String MeetingType;
    String Content;
    String Sponsor;
    String Join;
    String UnderTaker;
    /**
     * The field, getter, setter and toString all use Coopertion as written, so a rename has to
     * touch all four.
     */
    String Coopertion;
    String Subject;
    String Speaker;
    String LinkMan;
    String Company;
    String Tel;
    String Fax;
    String Email;
    String Remark;

    public String getMeeting() {
        return Meeting;
    }

    public void setMeeting(String meeting) {
        // As in every setter here, the field starts with a capital and the parameter with a small
        // letter, so the plain assignment targets the field; naming both alike would make it
        // assign the parameter to itself.
        Meeting = meeting;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getScale() {
        return Scale;
    }

    public void setScale(String scale) {
        Scale = scale;
    }

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSponsor() {
        return Sponsor;
    }

    public void setSponsor(String sponsor) {
        Sponsor = sponsor;
    }

    public String getJoin() {
        return Join;
    }

    public void setJoin(String join) {
        Join = join;
    }

    public String getCoopertion() {
        return Coopertion;
    }

    public void setCoopertion(String coopertion) {
        Coopertion = coopertion;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getSpeaker() {
        return Speaker;
    }

    public void setSpeaker(String speaker) {
        Speaker = speaker;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * The UnderTaker accessors sit after Remark, out of field order, but toString still lists
     * UnderTaker right after Join.
     */
    public String getUnderTaker() {
        return UnderTaker;
    }

    public void setUnderTaker(String underTaker) {
        UnderTaker = underTaker;
    }

    @Override
    public String toString() {
        // Lists all 19 fields in declaration order; unset ones print as null rather than throwing.
        return "MeetingsByType [Meeting=" + Meeting + ", Date=" + Date + ", Time=" + Time + ", Address=" + Address
                + ", Scale=" + Scale + ", MeetingType=" + MeetingType + ", Content=" + Content + ", Sponsor=" + Sponsor
                + ", Join=" + Join + ", UnderTaker=" + UnderTaker + ", Coopertion=" + Coopertion + ", Subject="
                + Subject + ", Speaker=" + Speaker + ", LinkMan=" + LinkMan + ", Company=" + Company + ", Tel=" + Tel
                + ", Fax=" + Fax + ", Email=" + Email + ", Remark=" + Remark + "]";
    }
}
