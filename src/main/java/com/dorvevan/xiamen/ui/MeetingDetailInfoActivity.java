/*
 * Shows the details of the meeting held in ActivityCache.meettype and lets the user share it.
 * meettype must be set before this activity starts, because every field is read from it in
 * onCreate. The share SDK is started in onCreate and stopped in onDestroy. The share button sends
 * the meeting name and content through ShareUtil.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.AbstractWeibo;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.utll.ShareUtil;

public class MeetingDetailInfoActivity extends Activity{
	private ImageView imageback,shareImageView;
	private TextView title,time,address,content,zztype,zbwork,cbwork,
	xbwork,zttv,zyyjMan,linkman,dw,tel,cz,email,bz,zhuchi;
	private ShareUtil shareutil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meetingdetail);
		// The SDK is initialised before ShareUtil is created here, and onDestroy stops it again.
		AbstractWeibo.initSDK(this);
		shareutil=new ShareUtil(this);
		 title=(TextView) findViewById(R.id.textviewtitle);
		title.setText(ActivityCache.meettype.getMeeting());
		time=(TextView) findViewById(R.id.textviewtime);
		// Date and time are joined by two spaces, for example "2013-09-08  09:30".
		time.setText(ActivityCache.meettype.getDate()+"  "+ActivityCache.meettype.getTime());
		address=(TextView) findViewById(R.id.textviewaddress);
		address.setText(ActivityCache.meettype.getAddress());
		content=(TextView) findViewById(R.id.textviewcontent);
		content.setText(ActivityCache.meettype.getContent());
		
		zztype=(TextView) findViewById(R.id.textviewzuzhitype);
		zztype.setText(ActivityCache.meettype.getMeetingType());
		zbwork=(TextView) findViewById(R.id.textviewzbwork);
		zbwork.setText(ActivityCache.meettype.getSponsor());
		
		cbwork=(TextView) findViewById(R.id.textviewcbwork);
		cbwork.setText(ActivityCache.meettype.getUnderTaker());
		
		xbwork=(TextView) findViewById(R.id.textviewxbwork);
		xbwork.setText(ActivityCache.meettype.getCoopertion());
		
		zttv=(TextView) findViewById(R.id.textviewzt);
		zttv.setText(ActivityCache.meettype.getSubject());
		
		// Speaker names are split on "、" and each one is followed by <br/>, so Html.fromHtml shows
		// one name per line. For example, "A、B" becomes "A<br/>B<br/>", which shows A and B on two
		// lines. A null speaker leaves the field empty.
		String infoString="";		
		if(ActivityCache.meettype.getSpeaker()!=null){
		String[] zhuchiString=ActivityCache.meettype.getSpeaker().split("、");
		
		for(int i=0;i<zhuchiString.length;i++){
			 infoString+=zhuchiString[i]+"<br/>";			
		}	}
		zyyjMan=(TextView) findViewById(R.id.textviewzyMan);
		zyyjMan.setText(Html.fromHtml(infoString));
		
		linkman=(TextView) findViewById(R.id.textviewlinkman);
		linkman.setText(ActivityCache.meettype.getLinkMan());
		
		dw=(TextView) findViewById(R.id.textviewdw);
		dw.setText(ActivityCache.meettype.getCompany());
		
		tel=(TextView) findViewById(R.id.textviewtel);
		tel.setText(ActivityCache.meettype.getTel());
		
		cz=(TextView) findViewById(R.id.textviewcz);
		cz.setText(ActivityCache.meettype.getFax());
		
		email=(TextView) findViewById(R.id.textviewemail);
		email.setText(ActivityCache.meettype.getEmail());
		
		bz=(TextView) findViewById(R.id.textviewbz);
		bz.setText(ActivityCache.meettype.getRemark());
		imageback=(ImageView) findViewById(R.id.details_back);
		shareImageView=(ImageView) findViewById(R.id.details_share);
		imageback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MeetingDetailInfoActivity.this.finish();
			}
		});
		shareImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The shared text is the meeting name directly followed by its content, with no
				// separator between them. It is read from meettype when the button is tapped.
				shareutil.setText(ActivityCache.meettype.getMeeting()+ActivityCache.meettype.getContent());
				shareutil.showShare(false, null);
			}
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with initSDK in onCreate.
		AbstractWeibo.stopSDK(this);
	}
}
