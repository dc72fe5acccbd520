/*
 * Carries one page of financing-amount project results, with count, page_no and page_count held as
 * strings and the rows in a list of QueryFinancingAmountProjectsList.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

public class FinancingAmountProjectsList {
    String count;
    String page_no;
    /**
     * Page values stay strings, so any arithmetic on them needs parsing first, e.g.
     * Integer.parseInt on "3" gives 3.
     */
    String page_count;
    List<QueryFinancingAmountProjectsList> data;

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

    public List<QueryFinancingAmountProjectsList> getData() {
        return data;
    }

    public void setData(List<QueryFinancingAmountProjectsList> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FinancingAmountProjectsList [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count
                + ", data=" + data + "]";
    }
}
