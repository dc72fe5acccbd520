/*
 * Shows a fixed introduction screen whose body comes from the introduce string resource, with
 * share and back buttons. The sharing SDK is started in onCreate and stopped in onDestroy, and
 * Umeng analytics are told of resume and pause.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.AbstractWeibo;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.utll.ShareUtil;

public class Introduce extends Activity implements View.OnClickListener{
	private ImageView back,share;
	private TextView contenTextView,title;
	private ShareUtil shareutil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhanhuicontent);
		back=(ImageView) findViewById(R.id.back);
		share=(ImageView) findViewById(R.id.share);
		title = (TextView)findViewById(R.id.biaoti);
		title.setText("关于投洽会");
		contenTextView=(TextView) findViewById(R.id.describe);
		back.setOnClickListener(this);
		share.setOnClickListener(this);
		contenTextView.setText(getResources().getString(R.string.introduce));
		// Paired with stopSDK in onDestroy.
		AbstractWeibo.initSDK(this);
		shareutil = new ShareUtil(this);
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
	switch (v.getId()) {
	case R.id.back:
		finish();
		break;
	case R.id.share:
		// The shared text is the "标题:" label, the title, a space, and the first 100 characters of
		// the description.
		shareutil.setText("标题:"+title.getText().toString()+" "+contenTextView.getText().toString().substring(0, 100));
		shareutil.setImageurl(getResources().getString(R.drawable.icon));
		shareutil.showShare(false, null);
		break;
	default:
		break;
	}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AbstractWeibo.stopSDK(this);
	}
	
	// The back key is swallowed here; leaving goes through the back button in the layout.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Returning false here skips super.onKeyDown for the back key.
			return false;
	}return super.onKeyDown(keyCode, event);
	}
}
