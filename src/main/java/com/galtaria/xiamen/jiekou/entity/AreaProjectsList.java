/*
 * Holds one page of area project results: the total count, the current page number and the page
 * count, all kept as strings, plus the list of rows for that page.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

public class AreaProjectsList {
    String count;
    String page_no;
    String page_count;
    /**
     * Stays null until setData is called; toString prints it through each element's own toString.
     */
    List<QueryAreaProjectsList> data;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_count() {
        return page_count;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    public List<QueryAreaProjectsList> getData() {
        return data;
    }

    public void setData(List<QueryAreaProjectsList> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AreaProjectsList [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count + ", data="
                + data + "]";
    }
}
