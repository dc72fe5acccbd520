/*
 * Wraps one page of focus project results: string count, page_no and page_count fields plus a list
 * of QueryFocusProjects rows.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

public class FocusProjects {
    String count;
    String page_no;
    String page_count;
    /**
     * Null until setData runs; the setter keeps the caller's list itself, not a copy.
     */
    List<QueryFocusProjects> data;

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

    public List<QueryFocusProjects> getData() {
        return data;
    }

    public void setData(List<QueryFocusProjects> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Includes the whole data list, so the output grows with the number of rows on the page.
        return "FocusProjects [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count + ", data="
                + data + "]";
    }
}
