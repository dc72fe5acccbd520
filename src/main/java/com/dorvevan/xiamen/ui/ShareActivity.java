/*
 * Shows a list of six share targets and, when a row is tapped, fills share parameters for the
 * matching platform and hands them to the share SDK. onCreate starts the SDK and onDestroy stops
 * it, so shares happen between the two. The listener set in shareInfo turns the SDK's success or
 * error callback into a SUCCESS or FAIL message for handler, which shows a toast. onResume and
 * onPause report the page to the analytics agent.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.sharesdk.framework.AbstractWeibo;
import cn.sharesdk.framework.WeiboActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;

import java.util.HashMap;

public class ShareActivity extends Activity implements AdapterView.OnItemClickListener {
	public static final int SUCCESS = 0;
	public static final int FAIL = 1;
	/**
	 * Row order follows this array: position 0 shows the first image, and getCount returns its
	 * length, six, so clicks only arrive for positions 0 to 5.
	 */
	int[] images = { R.drawable.weixin, R.drawable.xinlangshare, R.drawable.tengxun, R.drawable.haoyu, R.drawable.qqshare, R.drawable.kongjian };

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shareinfo);
		// 初始化分享SDK
		AbstractWeibo.initSDK(this);
		ListView list = (ListView) findViewById(R.id.sharelistlayout);
		BaseAdapter ba = new BaseAdapter() {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each call inflates a new row and ignores convertView, so rows are never reused;
				// the image goes in as the background of share_image.
				View view = getLayoutInflater().inflate(R.layout.share_imagelayout, null);
				ImageView iv = (ImageView) view.findViewById(R.id.share_image);
				iv.setBackgroundResource(images[position]);
				return view;
			}

			// getItemId and getItem return constants; onItemClick depends only on position.
			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public int getCount() {
				return images.length;
			}
		};
		list.setAdapter(ba);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 4 and 5 both share to QZone: 4 sends empty parameters, while 5 sets the title
		// link, text, comment, site and site link.
		switch (position) {
		case 0:
			WechatMoments.ShareParams wmsp = new WechatMoments.ShareParams();
			wmsp.text = "sina share info";
			wmsp.imagePath = null;
			shareInfo(wmsp, "WechatMoments");
			break;
		case 1:
			SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
			sp.text = "sina share info";
			sp.imagePath = null;
			shareInfo(sp, "SinaWeibo");
			break;
		case 2:
			TencentWeibo.ShareParams tsp = new TencentWeibo.ShareParams();
			tsp.text = "sina share info";
			tsp.imagePath = null;
			shareInfo(tsp, "TencentWeibo");
			break;
		case 3:
			Wechat.ShareParams wsp = new Wechat.ShareParams();
			wsp.text = "sina share info";
			wsp.imagePath = null;
			shareInfo(wsp, "Wechat");
			break;
		case 4:
			QZone.ShareParams qqsp = new QZone.ShareParams();
			shareInfo(qqsp, "QZone");
			break;
		case 5:
			QZone.ShareParams qsp = new QZone.ShareParams();
			qsp.titleUrl ="http://user.qzone.example/100000/infocente"; // 标题的超链接
			qsp.text = "测试分享的文本";
			qsp.imageUrl = null;
			qsp.comment = "我对此分享内容的评论";
			qsp.site = "发布分享的网站名称";
			qsp.siteUrl ="http://user.qzone.example/100000/infocenter";
			shareInfo(qsp, "QZone");
			break;
		default:
			break;
		}
	}

	public void onDestroy() {
		super.onDestroy();
		// Pairs with initSDK in onCreate.
		AbstractWeibo.stopSDK(this);
	}

	/**
	 * Built when the activity is constructed, so its messages are handled on that thread's looper,
	 * where the toasts are shown.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS:
				Toast.makeText(ShareActivity.this, "发表成功", Toast.LENGTH_SHORT).show();
				break;
			case FAIL:
				Toast.makeText(ShareActivity.this, "发表失败请检查你的网络", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	public void shareInfo(AbstractWeibo.ShareParams sp, String Name) {
		// Name selects the platform; onItemClick passes one of five fixed names.
		AbstractWeibo weibo = AbstractWeibo.getWeibo(ShareActivity.this, Name);
		weibo.setWeiboActionListener(new WeiboActionListener() {
			@Override
			public void onError(AbstractWeibo weibo, int action, Throwable throwable) {
				// Callbacks only post a what code; the toast itself is left to handler.
				Message msg = new Message();
				msg.what = FAIL;
				handler.sendMessage(msg);
				System.out.println("share in back error   " + throwable.getMessage());
			}

			@Override
			public void onComplete(AbstractWeibo weibo, int action, HashMap<String, Object> hashmap) {
				Message msg = new Message();
				msg.what = SUCCESS;
				handler.sendMessage(msg);
				System.out.println("share in back success   " + action);
			}

			// A cancelled share sends no message, so no toast appears.
			@Override
			public void onCancel(AbstractWeibo weibo, int action) {
			}
		});
		weibo.share(sp);
	}
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
