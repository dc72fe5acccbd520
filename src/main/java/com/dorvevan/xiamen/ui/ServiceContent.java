/*
 * Shows the text of one service entry chosen in Services, reading the shared ActivityCache fields
 * Services_position and Services_title, which Services sets before it starts this activity.
 * getContent maps the position to a string resource and puts it into the content view. Both back
 * images just finish the activity.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;

public class ServiceContent extends Activity implements View.OnClickListener {
	private TextView content, title,content1;

	private ImageView img,downBack,topback;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduces);
		content = (TextView) findViewById(R.id.introdu);
		content1 = (TextView)findViewById(R.id.content1);
		img = (ImageView) findViewById(R.id.img);
		title = (TextView) findViewById(R.id.title);
		downBack = (ImageView) findViewById(R.id.back);
		topback = (ImageView) findViewById(R.id.backtop);
		downBack.setOnClickListener(this);
		topback.setOnClickListener(this);
		// This must run after content is looked up, because getContent writes into that view; the
		// position comes from the last row tapped in Services.
		getContent(ActivityCache.Services_position);
		title.setText(ActivityCache.Services_title);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(ServiceContent.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(ServiceContent.this);
	}

	/**
	 * Picks the string resource by position: for example, 1 shows R.string.baoguanservice and 13
	 * shows R.string.zonghe. A value outside 0 to 13 matches no case, so the view keeps whatever
	 * text the layout gave it.
	 */
	public void getContent(int i) {
		switch (i) {
		case 0:
			content.setText(getResources().getString(R.string.newsservice));
			break;
		case 1:
			content.setText(getResources().getString(R.string.baoguanservice));
			break;
		case 2:
			content.setText(getResources().getString(R.string.baoxian));
			break;
		case 3:
			content.setText(getResources().getString(R.string.shangwu));
			break;
		case 4:
			content.setText(getResources().getString(R.string.xinxi));
			break;
		case 5:
			content.setText(getResources().getString(R.string.fanyi));
			break;
		case 6:
			content.setText(getResources().getString(R.string.zhusu));
			break;
		case 7:
			content.setText(getResources().getString(R.string.canyin));
			break;
		case 8:
			content.setText(getResources().getString(R.string.jiaotong));
			break;
		case 9:
			content.setText(getResources().getString(R.string.jipiao));
			break;
		case 10:
			content.setText(getResources().getString(R.string.jubao));
			break;
		case 11:
			content.setText(getResources().getString(R.string.jiatongzixun));
			break;
		case 12:
			content.setText(getResources().getString(R.string.yiliaozixun));
			break;
		case 13:
			content.setText(getResources().getString(R.string.zonghe));
			break;

		}
	}

	@Override
	public void onClick(View v) {
		// The two ids are checked separately, but a click comes from one view, so at most one
		// finish call runs per click.
		if (v.getId()== R.id.back) {
			finish();
		}
		if (v.getId()==R.id.backtop) {
			finish();
		}
		
		
	}

}
