/*
 * Shows a paged list of projects from HOTFinancingAmountProjectsListHttp, with pull-to-refresh and
 * "load more". Each WSAsyncTask run fetches one page in the background. It adds that page's rows
 * to listItem1 and returns a copy, which onPostExecute puts into the adapter's listItem on the UI
 * thread. The page, pagesize and count fields from the last non-empty reply decide whether the
 * footer offers more rows. Tapping a row stores its project id in ActivityCache.projectId and
 * opens ProjectShowActivity.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.HOTFinancingAmountProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryHOTFinancingAmountProjectsList;
import com.galtaria.xiamen.jiekou.http.HOTFinancingAmountProjectsListHttp;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//tiujian_Menujava代码  推荐-》热门度
public class TuijianRemeneduAcitivity extends Activity implements
        RefreshListView.OnRefreshListener {
    private RefreshListView listView;
    // 提示
    TextView tv;
    //进度条
    ProgressBar progressBar;
    // 适配器声明
    SimpleAdapter listItemAdapter;
    // listView 数据
    ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
    // 上拉刷新，下拉加载新数据
    ArrayList<HashMap<String, Object>> listItem1 = new ArrayList<HashMap<String, Object>>();
    // 脏数据
    List<QueryHOTFinancingAmountProjectsList> list = new ArrayList<QueryHOTFinancingAmountProjectsList>();
    // 干净数据
    List<QueryHOTFinancingAmountProjectsList> list1 = new ArrayList<QueryHOTFinancingAmountProjectsList>();
    /**
     * These stay strings, are overwritten by each non-empty response (page is the last page
     * loaded), and must parse as integers.
     */
    String page = "1";
    // 本地总数
    String count = "0";
    // 一页的本地条数
    String pagesize = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijiandingwei);
        listView = (RefreshListView) findViewById(R.id.listViewDingwei);
        tv = (TextView) findViewById(R.id.zixun_tv);
        progressBar = (ProgressBar) findViewById(R.id.zixun_pro);

        // 数据适配器的创建；
        listItemAdapter = new SimpleAdapter(
                this,
                listItem,// 数据来源
                R.layout.tuijiandingwei_item,// 每个List显示的XML界面实现
                // 动态数组的元素结构必须和每个List项目所含有的子项一一对应
                new String[] { "ItemTitle", "ItemTime", "ItemCity" }, new int[] {
                        R.id.ItemTitle, R.id.ItemTime, R.id.ItemCity });

        // 添加并且显示
        listView.setAdapter(listItemAdapter);
        // 去除多余的FootView
        listView.removeFootView();
        // The first load asks for page "1", so its reply also clears whatever the collections
        // held.
        new WSAsyncTask().execute(page);

        listView.setonRefreshListener(this);
        // 项目图标的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The cast to Integer requires the "id" value put in each row by doInBackground to be
            // an Integer, or the tap throws ClassCastException.
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent intent = new Intent(TuijianRemeneduAcitivity.this,
                        ProjectShowActivity.class);
                // The position is one higher than the matching index in listItem.
                ActivityCache.projectId = (Integer) listItem.get(position - 1).get("id");
                startActivity(intent);
            }
        });
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // 融资范围

    public String changeDataFanwei(double data) {
        // Zero and negative amounts also land here.
        if (data <= 1000000) {
            return "100万以下";
        } else if (data >= 1010000 && data <= 5000000) {
            return "101-500万";
        } else if (data >= 5010000 && data <= 10000000) {
            return "501-1000万";
        } else if (data >= 10010000 && data <= 50000000) {
            return "1001-5000万";
        } else if (data >= 50010000 && data <= 100000000) {
            return "5001万-1亿";
        } else if (data >= 100000000)
            return "1亿以上";
        return null;
    }

    @Override
    public void onRefresh() {
        // Page 1 is requested again; its reply clears both collections, so rows are not doubled.
        new WSAsyncTask().execute("1");
        listView.showFootViewMore();
    }

    @Override
    public void onMore() {
        // The loading footer stays until onPostExecute swaps it for the "more" footer or removes
        // it.
        listView.showFootViewLoading();
        // The next page is requested; the page_no in the response then replaces page.
        int x = Integer.parseInt(page);
        new WSAsyncTask().execute(String.valueOf(x + 1));
    }

    class WSAsyncTask extends
            AsyncTask<String, Void, ArrayList<HashMap<String, Object>>> {
        @Override
        protected ArrayList<HashMap<String, Object>> doInBackground(
                String... params) {
            HOTFinancingAmountProjectsListHttp xiangmuHttp = new HOTFinancingAmountProjectsListHttp();
            // Without a stored user id the request still goes out, with user id 0 and an empty
            // token.
            int userid;
            String token;
            if (null != ActivityCache.UserId) {
                // Integer.parseInt throws NumberFormatException if the stored user id is not a
                // decimal integer.
                userid = Integer.parseInt(ActivityCache.UserId);
                token = ActivityCache.Token;
            } else {
                userid = 0;
                token="";
            }
            // params[0] is the page number as a string, "1" for the first load and for a refresh.
            HOTFinancingAmountProjectsList poi = xiangmuHttp
                    .queryHOTFinancingAmountProjectsList(params[0], userid,token);
            // A reply to page 1 (the first load or a refresh) replaces every loaded page.
            if (params[0].equals("1") && poi != null && poi.getData() != null) {
                listItem1.clear();
                list1.clear();
            }
            // A null or empty response leaves page, count, pagesize and the lists unchanged (an
            // empty page 1 has emptied the lists above).
            if (poi != null && poi.getData() != null
                    && poi.getData().size() != 0) {
                // These replies are kept as strings and only parsed later in onPostExecute, so a
                // non-numeric value fails there on the UI thread.
                count = poi.getCount();
                page = poi.getPage_no();
                pagesize = poi.getPagesize();
                list = poi.getData();
                list1.addAll(list);
                for (QueryHOTFinancingAmountProjectsList dingweiProjectsList : list) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemTitle",
                            dingweiProjectsList.getProject_name_cn());
                    // Keeps only the text before the first space of the creation time; a value
                    // without a space is kept whole.
                    map.put("ItemTime", dingweiProjectsList.getCreate_time()
                            .toString().split(" ")[0]);
                    // The third column shows the amount range label instead of a city.
                    map.put("ItemCity",
                            changeDataFanwei(dingweiProjectsList
                                    .getProject_total()));
                    // Stored for the item click handler, which reads it back by position.
                    map.put("id", dingweiProjectsList.getId());
                    listItem1.add(map);
                }

            }
            // A copy, as the next task may already change listItem1 when onPostExecute runs.
            return new ArrayList<HashMap<String, Object>>(listItem1);
        }

        protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
            progressBar.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            if (result == null) {
                Toast.makeText(getApplicationContext(), "无返回数据！",
                        Toast.LENGTH_SHORT).show();
                listView.removeFootView();
            } else {
                // The adapter was built on listItem, so the list is changed in place and then
                // notifyDataSetChanged makes the view redraw.
                listItem.clear();
                listItem.addAll(result);
                listItemAdapter.notifyDataSetChanged();
                listView.onRefreshComplete();
                // The footer is added first and then either removed or set to "more".
                listView.addFootView();
                // Rows loaded so far are estimated as page times pagesize. With pagesize 10 and
                // count 25, page 2 gives 20 < 25 and the footer shows "more", while page 3 gives
                // 30 ≥ 25 and the footer is removed. If every reply so far was empty, the fields
                // keep "1", "0" and "0", and 0 ≥ 0 removes it.
                if (Integer.parseInt(page) * Integer.parseInt(pagesize) >= Integer
                        .parseInt(count)) {
                    listView.removeFootView();
                } else {
                    listView.showFootViewMore();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // Back is swallowed: super is not called, so this activity's default back handling does
        // not run, and false reports the key as unhandled.
        case KeyEvent.KEYCODE_BACK:
            break;
        default:
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
