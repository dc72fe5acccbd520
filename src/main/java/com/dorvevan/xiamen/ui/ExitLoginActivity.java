/*
 * Shows the current user name from the shared ActivityCache and offers two buttons: one just
 * closes the screen, and the other clears the cached login state, opens Login with flag 3 and then
 * closes this screen.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;

public class ExitLoginActivity extends Activity {
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logout);
	    TextView tView=(TextView)findViewById(R.id.curuserid);
		ImageView backImageView=(ImageView) findViewById(R.id.logout_fanhui);	
		ImageView exit=(ImageView)findViewById(R.id.exitlogin);
		// UserName is read once when the screen is created, so a later change to the cache does
		// not update this label.
		tView.setText(ActivityCache.UserName);
		backImageView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});	
		exit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The cache is cleared before Login is started, so by the time that screen is
				// created the user id, name and token are already null.
				ActivityCache.UserId=null;
				ActivityCache.UserName=null;
				ActivityCache.Token=null; 
				ActivityCache.islogin = 3;
				ActivityCache.isfirst = false;
				Intent intent=new Intent(ExitLoginActivity.this, Login.class);
				intent.putExtra("flag",3);
				startActivity(intent);
				// finish removes this screen after Login is launched, so going back from Login
				// does not return to it.
				finish();
			}
		});	
	}

}
