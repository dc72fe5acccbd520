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
import com.galtaria.xiamen.jiekou.entity.QueryUserPushProjectsList;
import com.galtaria.xiamen.jiekou.entity.UserPushProjectsList;
import com.galtaria.xiamen.jiekou.http.UserPushProjectsListHttp;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//tiujian_Menujava代码  推荐-》好友推荐
public class TuijianHaoyoutuijianAcitivity extends Activity implements RefreshListView.OnRefreshListener{
    private RefreshListView listView;
    TextView tv;
    SimpleAdapter listItemAdapter;
    /**
     * listItem is the adapter's backing list and is only changed on the UI thread in
     * onPostExecute. listItem1 collects rows from every loaded page in the background (the tasks
     * run one after another) and a copy of it goes into listItem once a load finishes.
     */
    ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
  
    ProgressBar progressBar;
   
    ArrayList<HashMap<String, Object>> listItem1 = new ArrayList<HashMap<String, Object>>();
   
    List<QueryUserPushProjectsList> list = new ArrayList<QueryUserPushProjectsList>();
   
    /**
     * list holds only the newest page. list1 collects every page in display order, so the clicked
     * row's index points into it.
     */
    List<QueryUserPushProjectsList> list1 = new ArrayList<QueryUserPushProjectsList>();
    /**
     * These stay strings and are overwritten by each non-empty response, so page is the last page
     * loaded. They must hold integers because onMore and onPostExecute parse them.
     */
    String page = "1";
    String count = "0";
    String pagesize = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijiandingwei);
        listView = (RefreshListView) findViewById(R.id.listViewDingwei);
        tv = (TextView) findViewById(R.id.zixun_tv);
        progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
        listItemAdapter = new SimpleAdapter(this,
                listItem,
                R.layout.tuijiandingwei_item,
                new String[] {"ItemTitle", "ItemTime", "ItemCity" },
                new int[] { R.id.ItemTitle, R.id.ItemTime, R.id.ItemCity }
                );
        listView.setAdapter(listItemAdapter);
        // The footer stays hidden until the first load ends. onPostExecute adds it back and then
        // decides whether to show it.
        listView.removeFootView();
        new WSAsyncTask().execute(page);
        
        listView.setonRefreshListener(this);
      //项目图标的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent intent = new Intent(TuijianHaoyoutuijianAcitivity.this,
                        ProjectShowActivity.class);
                // The position is one higher than the matching index in listItem, so one is
                // subtracted.
                ActivityCache.projectId=(Integer) listItem.get(position - 1).get("id");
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

    @Override
    public void onRefresh() {
        // Page 1 is requested again; its reply clears both collections, so the reloaded rows are
        // not appended after the old ones.
        new WSAsyncTask().execute("1");
        listView.showFootViewMore();
    }

    @Override
    public void onMore() {
        listView.showFootViewLoading();
        // The next page is requested, for example "3" after "2". The page_no in the response
        // then replaces page.
        int x = Integer.parseInt(page);
        new WSAsyncTask().execute(String.valueOf(x + 1));
    }

    class WSAsyncTask extends AsyncTask<String, Void, ArrayList<HashMap<String, Object>>> {
        @Override
        protected ArrayList<HashMap<String, Object>> doInBackground(String... params) {
            UserPushProjectsListHttp UserPushProjectsListHttp = new UserPushProjectsListHttp();
            // With no logged-in user no request is sent. The login screen opens and the rows
            // already collected are returned unchanged.
            if (null != ActivityCache.UserId) {
               
                UserPushProjectsList poi = UserPushProjectsListHttp
                        .queryUserPushProjectsList(Integer.parseInt(ActivityCache.UserId),params[0]);
                // A reply to page 1 (the first load or a refresh) replaces every loaded page.
                if (params[0].equals("1") && poi != null && poi.getData() != null) {
                    listItem1.clear();
                    list1.clear();
                }
                // A null or empty response leaves page, count, pagesize and both lists as they
                // were (an empty page 1 has emptied the lists above).
                if (poi != null && poi.getData() != null
                        && poi.getData().size() != 0) {
                    count = poi.getCount();
                    page = poi.getPage_no();
                    pagesize = poi.getPagesize();
                    list = poi.getData();
                    // list1 and listItem1 grow together, one row per project, so their indexes
                    // stay aligned.
                    list1.addAll(list);
                    for (QueryUserPushProjectsList dingweiProjectsList : list) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("ItemTitle", dingweiProjectsList.getProject_name_cn());
                        map.put("ItemTime", dingweiProjectsList.getCreate_time());
                        map.put("ItemCity", "推荐人："+dingweiProjectsList.getRecommendUser());
                        map.put("id", dingweiProjectsList.getId());
                        listItem1.add(map);
                    }
                } 
            }else {
                // 发送登录请求
                Intent intent = new Intent(TuijianHaoyoutuijianAcitivity.this,
                        LoginPopUpWindowActivity.class);
                startActivity(intent);
            }
            // A copy, as the next task may already change listItem1 when onPostExecute runs.
            return new ArrayList<HashMap<String, Object>>(listItem1);
        }
        protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
            progressBar.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            if (result == null) {
                Toast.makeText(getApplicationContext(), "无返回数据！", Toast.LENGTH_SHORT).show();
                listView.removeFootView();
            } else {
                listItem.clear();
                listItem.addAll(result);
                listItemAdapter.notifyDataSetChanged();
                listView.onRefreshComplete();
                listView.addFootView();
                // The footer stays only while rows remain. With page 2 and pagesize 10, a count of
                // 20 removes it and a count of 25 shows "more". With the initial 1, 0 and 0 it is
                // removed.
                if (Integer.parseInt(page)*Integer.parseInt(pagesize) >= Integer.parseInt(count)) {
                    listView.removeFootView();
                }else {
                    listView.showFootViewMore();
                }
            }
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips super, so this screen does not finish itself. It returns false so the key is
        // left to other handlers.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            break;
        default:
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
