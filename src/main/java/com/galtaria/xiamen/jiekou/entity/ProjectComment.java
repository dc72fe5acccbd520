/*
 * Holds one page of project comments: count, page_no and page_count as strings, plus the page's
 * QueryProjectComment rows.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

public class ProjectComment {
    String count;
    String page_no;
    String page_count;
    /**
     * All four fields are package-private, so other classes in this package can read them without
     * the getters.
     */
    List<QueryProjectComment> data;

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

    public List<QueryProjectComment> getData() {
        return data;
    }

    public void setData(List<QueryProjectComment> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through the list's own toString, which calls each comment's toString in
        // turn.
        return "ProjectComment [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count + ", data="
                + data + "]";
    }
}
