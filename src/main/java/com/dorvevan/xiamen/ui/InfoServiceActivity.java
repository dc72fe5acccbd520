/*
 * Shows an info page titled from ActivityCache.Services_title and closes when either of its two
 * back images is tapped.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;

public class InfoServiceActivity extends Activity implements View.OnClickListener{

	ImageView downBack,topback;
	TextView title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infoservice);
		
		title=(TextView)findViewById(R.id.title);
		downBack=(ImageView)findViewById(R.id.back);
		topback=(ImageView)findViewById(R.id.backtop);
		downBack.setOnClickListener(this);
		topback.setOnClickListener(this);
		title.setText(ActivityCache.Services_title);
	}
	
	@Override
	public void onClick(View v) {
		// The two ids differ, so at most one of these separate checks calls finish on a click.
		if(v.getId()==R.id.back){
			finish();
		}if(v.getId()==R.id.backtop){
			finish();
		}
	}

}
