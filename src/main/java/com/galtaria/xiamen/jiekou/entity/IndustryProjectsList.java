/*
 * Wraps one page of industry project results, holding count, page_no and page_count as strings and
 * the page's QueryIndustryProjectsList rows in data.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

public class IndustryProjectsList {
    String count;
    String page_no;
    String page_count;
    List<QueryIndustryProjectsList> data;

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

    public List<QueryIndustryProjectsList> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getData.
     */
    public void setData(List<QueryIndustryProjectsList> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "IndustryProjectsList [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count
                + ", data=" + data + "]";
    }
}
