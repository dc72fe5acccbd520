/*
 * Lets the user pick one of three size values ("0", "1", "2"), shown as three tappable rows, and
 * marks the chosen row with a check drawable on its right side. onCreate reads the stored "size"
 * preference, which defaults to "1" when absent, and marks that row. A row tap moves the mark and
 * sets sizeflag. Save writes sizeflag back under "size", opens Setting and finishes, while Cancel
 * finishes without writing anything.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.utll.SharePreferenceUtil;

public class SelectSize extends Activity implements View.OnClickListener{
	private TextView xiao,zhong,da;
	private ImageView cancel,save;
	private SharePreferenceUtil sf;
	/**
	 * sizeflag starts at the stored value (onCreate), so pressing Save without tapping a row keeps
	 * it.
	 */
	private String sizeflag = "1", presize;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zihao);
		cancel = (ImageView) this.findViewById(R.id.cancel);
		save = (ImageView) this.findViewById(R.id.save);
		xiao = (TextView) this.findViewById(R.id.xiao);
		zhong = (TextView) this.findViewById(R.id.zhong);
		da = (TextView) this.findViewById(R.id.da);
		
		cancel.setOnClickListener(this);
		save.setOnClickListener(this);
		xiao.setOnClickListener(this);
		zhong.setOnClickListener(this);
		da.setOnClickListener(this);
		sf = new SharePreferenceUtil(SelectSize.this);
		// getInfo is called twice, and a null result becomes "1", so presize is never null for the
		// equals checks below.
		presize = sf.getInfo("size") == null? "1":sf.getInfo("size");
		sizeflag = presize;
		Drawable d =getResources().getDrawable(R.drawable.duihao2x);
		d.setBounds(0, 0, d.getMinimumWidth(),d.getMinimumHeight());//必须设置图片大小，否则不显示
		// Any stored value other than "0" or "1", including an unexpected one, falls to the last
		// branch and marks the da row.
		if(presize.equals("0")){//小
			xiao.setCompoundDrawables(null,null,d,null);
			zhong.setCompoundDrawables(null,null,null,null);
			da.setCompoundDrawables(null,null,null,null);
		}else if(presize.equals("1")){
			zhong.setCompoundDrawables(null , null, d, null);
			xiao.setCompoundDrawables(null,null,null,null);
			da.setCompoundDrawables(null,null,null,null);
		}else{
			da.setCompoundDrawables(null,null,d,null);
			xiao.setCompoundDrawables(null,null,null,null);
			zhong.setCompoundDrawables(null,null,null,null);
		}
	}
	
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(SelectSize.this);
	}

	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(SelectSize.this);
	}

	public void onClick(View v) {
		// The Intent is built on every click, but only the save case uses it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.xiao:{
			Drawable d =getResources().getDrawable(R.drawable.duihao2x);
			d.setBounds(0, 0, d.getMinimumWidth(),d.getMinimumHeight());//必须设置图片大小，否则不显示
			xiao.setCompoundDrawables(null , null, d, null);
			zhong.setCompoundDrawables(null,null,null,null);
			da.setCompoundDrawables(null,null,null,null);
			sizeflag = "0";
			break;
		}
		case R.id.zhong:{
			Drawable d1 =getResources().getDrawable(R.drawable.duihao2x);
			d1.setBounds(0, 0, d1.getMinimumWidth(),d1.getMinimumHeight());//必须设置图片大小，否则不显示
			zhong.setCompoundDrawables(null , null, d1, null);
			xiao.setCompoundDrawables(null,null,null,null);
			da.setCompoundDrawables(null,null,null,null);
			sizeflag = "1";
			break;
		}
		
		case R.id.da:{
			Drawable d2 =getResources().getDrawable(R.drawable.duihao2x);
			d2.setBounds(0, 0, d2.getMinimumWidth(),d2.getMinimumHeight());//必须设置图片大小，否则不显示
			da.setCompoundDrawables(null , null, d2, null);
			xiao.setCompoundDrawables(null,null,null,null);
			zhong.setCompoundDrawables(null,null,null,null);
			sizeflag = "2";
			break;
		}
		case R.id.save:{
			// The value is written before Setting starts, so the new Setting's onCreate reads the
			// fresh "size" and shows its label; Setting finished itself when it opened this
			// screen, which is why a new one is started here.
			sf.putInfo("size", sizeflag);
			intent.setClass(SelectSize.this, Setting.class);
			startActivity(intent);
			finish();
			break;
		}
		// Cancel leaves the preference untouched, and because Setting already finished before
		// opening this screen, it does not return to Setting.
		case R.id.cancel:{
			finish();
			break;
		}
		}
	}
	
}
