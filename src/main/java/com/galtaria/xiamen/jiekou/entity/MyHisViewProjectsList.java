/*
 * Holds one page of history-view project rows with count, page_no and page_count strings, and
 * builds such a page from a reply that wraps it in a JSON array.
 */
package com.galtaria.xiamen.jiekou.entity;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

public class MyHisViewProjectsList {
    String count;
    String page_no;
    String page_count;
    List<QueryMyHisViewProjectsList> data;
    /**
     * Gson leaves transient fields out when mapping, so this helper never meets the JSON; each
     * instance creates its own Gson.
     */
    transient Gson gson = new Gson();

    public MyHisViewProjectsList queryMyHisViewProjectsList(String str)
    {
        MyHisViewProjectsList my = new MyHisViewProjectsList();
        try {
            // Only element 0 of the array is used and any later elements are dropped; an empty or
            // malformed array throws, and the blank object is returned.
            String s=	new JSONArray(str).get(0).toString();// 将String数据转为JSON
            my=gson.fromJson(s, MyHisViewProjectsList.class);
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

    public List<QueryMyHisViewProjectsList> getData() {
        return data;
    }

    public void setData(List<QueryMyHisViewProjectsList> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MyHisViewProjectsList [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count
                + ", data=" + data + "]";
    }
}
