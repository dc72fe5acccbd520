package com.galtaria.xiamen.jiekou.entity;

/**
 * Holds one news entry: a row number as an int, and title, input date, source, content and URL as
 * strings, each with a getter and setter.
 */
public class LatestNews {
    /**
     * Being an int, RowNum reads 0 until set, unlike the String fields, which read null.
     */
    int RowNum;
    String Title;
    String InputDate;
    String WhereFrom;
    String Content;
    String Url;

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int rowNum) {
        // Fields start with a capital letter and parameters with a small one, so the assignment
        // needs no this; giving the parameter the field's exact name would assign it to itself.
        RowNum = rowNum;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getInputDate() {
        return InputDate;
    }

    public void setInputDate(String inputDate) {
        InputDate = inputDate;
    }

    public String getWhereFrom() {
        return WhereFrom;
    }

    public void setWhereFrom(String whereFrom) {
        WhereFrom = whereFrom;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String toString() {
        return "LatestNews [RowNum=" + RowNum + ", Title=" + Title + ", InputDate=" + InputDate + ", WhereFrom="
                + WhereFrom + ", Content=" + Content + ", Url=" + Url + "]";
    }
}
