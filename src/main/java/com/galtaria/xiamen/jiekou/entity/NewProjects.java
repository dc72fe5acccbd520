/*
 * Holds one page of new project results: count, page_no and page_count as strings, and a list of
 * QueryNewProjects rows in data.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

public class NewProjects {
    String count;
    String page_no;
    String page_count;
    /**
     * getData returns this same list, so a caller that changes it changes the page object too.
     */
    List<QueryNewProjects> data;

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

    public List<QueryNewProjects> getData() {
        return data;
    }

    public void setData(List<QueryNewProjects> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "NewProjects [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count + ", data=" + data
                + "]";
    }
}
