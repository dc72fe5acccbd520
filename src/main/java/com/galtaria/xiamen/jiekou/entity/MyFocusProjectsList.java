/*
 * Holds one page of the user's focus projects (count, page size, page number, page count and rows)
 * and can build itself from a reply string. queryMyFocusProjects takes the first element of a JSON
 * array, hands its text to Gson and returns the filled object.
 */
package com.galtaria.xiamen.jiekou.entity;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

public class MyFocusProjectsList {
    String count;
    String pagesize;
    String page_no;
    String page_count;
    List<QueryMyFocusProjectsList> data;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public List<QueryMyFocusProjectsList> getData() {
        return data;
    }

    public void setData(List<QueryMyFocusProjectsList> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MyFocusProjectsList [count=" + count + ", pagesize=" + pagesize + ", page_no=" + page_no
                + ", page_count=" + page_count + ", data=" + data + "]";
    }
    /**
     * Ignores this instance's fields and returns a new object; for the input [{"count":"2"}] the
     * result has count "2" and every other field null.
     */
    public MyFocusProjectsList queryMyFocusProjects(String str)
    {
        Gson gson = new Gson();
        MyFocusProjectsList my = new MyFocusProjectsList();
        try {
            String s=	new JSONArray(str).get(0).toString();// 将String数据转为JSON
            my=gson.fromJson(s, MyFocusProjectsList.class);
        } catch (Exception e) {
            // Text that is not a JSON array, or an empty array, is only printed here, and the
            // blank object created above is returned instead of null.
            e.printStackTrace();
        }
        return  my;
    }
}
