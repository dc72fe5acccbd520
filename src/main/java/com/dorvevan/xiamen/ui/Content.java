/*
 * Shows one text page picked by values that another screen stores in ActivityCache:
 * Retrospect_title becomes the heading and Retrospect_position selects a string resource. The back
 * icon closes the screen and the share icon opens the ShareUtil share dialog. The share SDK is
 * started in onCreate and stopped in onDestroy, and analytics pause and resume follow the
 * lifecycle.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.AbstractWeibo;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.utll.ShareUtil;

public class Content extends Activity implements View.OnClickListener{
	
	private TextView title;
	private TextView contenTextView;
	private ImageView back;
	private ImageView share;
	private ShareUtil shareutil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.zhanhuicontent);
		// Initialised before ShareUtil is built, and paired with stopSDK in onDestroy.
		AbstractWeibo.initSDK(this);
		shareutil = new ShareUtil(this);
		back = (ImageView)this.findViewById(R.id.back);
		share = (ImageView)this.findViewById(R.id.share);
		title = (TextView) this.findViewById(R.id.biaoti);
		contenTextView = (TextView) this.findViewById(R.id.describe);
		back.setOnClickListener(this);
		share.setOnClickListener(this);

		title.setText(ActivityCache.Retrospect_title);
	
		// Call this after contenTextView is bound, because the lookup writes straight into it.
		getcontenTextView(ActivityCache.Retrospect_position);
		}
	
	@Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.share:
			String content = contenTextView.getText().toString();
			// Share text is the title plus at most the first 100 characters of the body. Math.min
			// keeps substring in range for short text: a 40-character body is sent whole, while a
			// 300-character body is cut to 100.
			shareutil.setText("标题:"+title.getText().toString()+" "+content.substring(0, Math.min(100, content.length())));
			shareutil.setImageurl(getResources().getString(R.drawable.icon));
			shareutil.showShare(false,null);
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AbstractWeibo.stopSDK(this);
	}

	/**
	 * Maps positions 0–17 to one string resource each. Any other value leaves the text view as the
	 * layout set it.
	 */
	public void getcontenTextView(int i){
		switch(i){
		case 0:
			contenTextView.setText(getResources().getString(R.string.shiba));
			break;
		case 1:
			contenTextView.setText(getResources().getString(R.string.shiqi));
			break;
		case 2:
			contenTextView.setText(getResources().getString(R.string.shiliu));
			break;
		case 3:
			contenTextView.setText(getResources().getString(R.string.shiwu));
			break;
		case 4:
			contenTextView.setText(getResources().getString(R.string.shisi));
			break;
		case 5:
			contenTextView.setText(getResources().getString(R.string.shisan));
			break;
		case 6:
			contenTextView.setText(getResources().getString(R.string.shier));
			break;
		case 7:
			contenTextView.setText(getResources().getString(R.string.shiyi));
			break;
		case 8:
			contenTextView.setText(getResources().getString(R.string.shi));
			break;
		case 9:
			contenTextView.setText(getResources().getString(R.string.jiu));
			break;
		case 10:
			contenTextView.setText(getResources().getString(R.string.ba));
			break;
		case 11:
			contenTextView.setText(getResources().getString(R.string.qi));
			break;
		case 12:
			contenTextView.setText(getResources().getString(R.string.liu));
			break;
		case 13:
			contenTextView.setText(getResources().getString(R.string.wu));
			break;
		case 14:
			contenTextView.setText(getResources().getString(R.string.si));
			break;
		case 15:
			contenTextView.setText(getResources().getString(R.string.san));
			break;
		case 16:
			contenTextView.setText(getResources().getString(R.string.er));
			break;
		case 17:
			contenTextView.setText(getResources().getString(R.string.yi));
			break;
		}
	}
}
