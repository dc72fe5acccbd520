/*
 * Holds one page of QueryMyPProjectsList rows with string count, page_no and page_count, and can
 * fill a new instance from reply text shaped as a JSON array with the page object first.
 */
package com.galtaria.xiamen.jiekou.entity;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

public class MyPProjectsList {
    String count;
    List<QueryMyPProjectsList> data;
    String page_no;
    String page_count;
    transient Gson gson = new Gson();

    public MyPProjectsList queryMyPProjectsList(String str)
    {
        MyPProjectsList my = new MyPProjectsList();
        try {
            // The first element is turned back into text so Gson can parse it on its own; e.g.
            // [{"page_no":"1"}] yields page_no "1".
            String s=	new JSONArray(str).get(0).toString();// 将String数据转为JSON
            my=gson.fromJson(s, MyPProjectsList.class);
        } catch (Exception e) {
            // Errors are only printed; the method still returns the blank instance.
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

    public List<QueryMyPProjectsList> getData() {
        return data;
    }

    public void setData(List<QueryMyPProjectsList> data) {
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
        return "MyPProjectsList [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count + ", data="
                + data + "]";
    }
}
