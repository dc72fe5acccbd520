/*
 * Settings screen. The account row opens Login when ActivityCache.UserId is null and
 * ExitLoginActivity otherwise. The news row flips the shared ActivityCache.Setting_flag, swaps an
 * on/off drawable, and stops or resumes JPush to match. The size row shows the stored "size" as a
 * label and opens SelectSize, and the back image finishes.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.utll.SharePreferenceUtil;

public class Setting extends Activity implements View.OnClickListener{
	private TextView zhanghaoguanli,news,pingfen,textSize;
	private ImageView back;
	private RelativeLayout re;
	private SharePreferenceUtil sf;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);
		zhanghaoguanli = (TextView) this.findViewById(R.id.account);
		news = (TextView) this.findViewById(R.id.news);
		re = (RelativeLayout) this.findViewById(R.id.selectzh);
		pingfen = (TextView) this.findViewById(R.id.pingfen);
		back = (ImageView) this.findViewById(R.id.fanhui);
		textSize = (TextView) this.findViewById(R.id.size);
		zhanghaoguanli.setOnClickListener(this);
		news.setOnClickListener(this);
		Drawable d =getResources().getDrawable(R.drawable.on);
		d.setBounds(0, 0, d.getMinimumWidth(),d.getMinimumHeight());//必须设置图片大小，否则不显示
		Drawable dd =getResources().getDrawable(R.drawable.off);
		dd.setBounds(0, 0, dd.getMinimumWidth(),dd.getMinimumHeight());//必须设置图片大小，否则不显示
		System.out.println("ActivityCache.Setting_flag==="+ActivityCache.Setting_flag);
		// Each time this screen is created, JPush is resumed or stopped to match the flag, not
		// only when the row is toggled.
		if(ActivityCache.Setting_flag){
			news.setCompoundDrawables(null,null, d, null);
			JPushInterface.resumePush(getApplicationContext());
		}else{
			news.setCompoundDrawables(null, null, dd, null);
			JPushInterface.stopPush(getApplicationContext());
		}
		re.setOnClickListener(this);
		back.setOnClickListener(this);
		pingfen.setOnClickListener(this);
		sf = new SharePreferenceUtil(this);
		// The default is "1", the same as in SelectSize, so an unset preference shows the middle
		// label on both screens.
		String size = sf.getInfo("size") == null? "1":sf.getInfo("size");
		textSize.setText(infoChange(size));
	}
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(Setting.this);
	}
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(Setting.this);
	}
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.fanhui:{
			finish();
			break;
		}
		case R.id.account:{
			if(ActivityCache.UserId==null){
				intent.setClass(Setting.this, Login.class);
				startActivity(intent);
			}else{
				intent.setClass(Setting.this, ExitLoginActivity.class);
				startActivity(intent);
			}
			break;
		}
		case R.id.news:{
			Drawable d =getResources().getDrawable(R.drawable.on);
			d.setBounds(0, 0, d.getMinimumWidth(),d.getMinimumHeight());//必须设置图片大小，否则不显示
			Drawable dd =getResources().getDrawable(R.drawable.off);
			dd.setBounds(0, 0, dd.getMinimumWidth(),dd.getMinimumHeight());//必须设置图片大小，否则不显示
			System.out.println("ActivityCache.Setting_flag==="+"dfdf"+ActivityCache.Setting_flag);
			// The drawable set in each branch shows the new state: when the flag was true, it
			// becomes false, shows off, and push stops.
			if(ActivityCache.Setting_flag){
				news.setCompoundDrawables(null,null, dd, null);
				ActivityCache.Setting_flag =false;
				JPushInterface.stopPush(getApplicationContext());
			}else{
				news.setCompoundDrawables(null, null, d, null);
				ActivityCache.Setting_flag = true;
				JPushInterface.resumePush(getApplicationContext());
			}
			break;
		}
		case R.id.selectzh:{
			intent.setClass(this, SelectSize.class);
			startActivity(intent);
			// Finishing here means SelectSize's Save starts a fresh Setting that shows the updated
			// label, while its Cancel does not come back to this screen.
			finish();
			break;
		}
		}
	}
	
/**
 * Maps "0" to 小 and "1" to 中, and maps any other value (for example "2") to 大. The argument must
 * be non-null, which onCreate ensures.
 */
public String infoChange(String size){
		
		return size.equals("0")?"小":(size.equals("1")?"中":"大");
	}
}
