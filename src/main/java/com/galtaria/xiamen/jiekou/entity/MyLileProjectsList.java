/*
 * Holds one page of QueryMyLileProjectsList rows with count, page_no and page_count strings, and
 * can build that page from a reply string whose first array element is the page object.
 */
package com.galtaria.xiamen.jiekou.entity;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

public class MyLileProjectsList {
    String count;
    List<QueryMyLileProjectsList> data;
    String page_no;
    String page_count;
    /**
     * Gson leaves transient fields out when mapping, so this helper is neither read from nor
     * written to the JSON.
     */
    transient Gson gson = new Gson();

    public MyLileProjectsList queryMyLileProjectsList(String str)
    {
        // This blank object is what the caller gets back if parsing fails, so callers see null
        // fields rather than a null result.
        MyLileProjectsList my = new MyLileProjectsList();
        try {
            String s=	new JSONArray(str).get(0).toString();// 将String数据转为JSON
            my=gson.fromJson(s, MyLileProjectsList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  my;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<QueryMyLileProjectsList> getData() {
        return data;
    }

    public void setData(List<QueryMyLileProjectsList> data) {
        this.data = data;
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

    @Override
    public String toString() {
        return "MyLileProjectsList [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count + ", data="
                + data + "]";
    }
}
