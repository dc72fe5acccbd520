/*
 * Carries one page of cooperation-method project results: count, page_no and page_count as
 * unparsed strings, and a data list of QueryCooperationMethodProjectsList rows for the page.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

public class CooperationMethodProjectsList {
    String count;
    String page_no;
    String page_count;
    /**
     * No constructor sets any field, so all four start null, and toString then prints "null" for
     * each rather than throwing.
     */
    List<QueryCooperationMethodProjectsList> data;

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

    public List<QueryCooperationMethodProjectsList> getData() {
        return data;
    }

    public void setData(List<QueryCooperationMethodProjectsList> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CooperationMethodProjectsList [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count
                + ", data=" + data + "]";
    }
}
