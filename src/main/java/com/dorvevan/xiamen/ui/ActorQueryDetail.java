/*
 * Shows one exhibitor's details. It reads an ID and a country from the launching intent and
 * fetches the record from a SOAP web service on a background thread. The first property of the
 * reply is parsed as JSON into Data_GetActorInfo, and the result is handed to MyHandler. MyHandler
 * either shows a failure toast (what 0) or fills the text views (what 11). The field data is
 * shared: the worker writes it before sending the message that makes the handler read it.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.utll.ProgressUtil;
import com.dorvevan.xiamen.utll.WebServiceUtil;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class ActorQueryDetail extends Activity {

	TextView mTitle, enTitle, mActorID, mGuobie, mSquare, mContent, mInfo;

	private MyHandler myHandler = new MyHandler();
	private String Country = "";
	private ProgressUtil proUtil;

	private Data_GetActorInfo data;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.actorquery_detail);
		init();
	}

	private void init() {
		// Made before the request starts, because its worker closes it.
		proUtil = new ProgressUtil();
		// The request starts only when an ID extra is present. The worker may finish before the
		// views below are looked up, but its message is handled on the main thread only after
		// onCreate returns, so refreshUI always finds them assigned.
		if (getIntent().getStringExtra("ID") != null) {
			Bundle b = getIntent().getExtras();
			String actorID = b.getString("ID");
			Country = b.getString("Country");
			getData(actorID);
		}

		mTitle = (TextView) findViewById(R.id.tx_title);
		enTitle = (TextView) findViewById(R.id.tx_entitle);
		mActorID = (TextView) findViewById(R.id.tx_ID);
		mGuobie = (TextView) findViewById(R.id.tx_guobie);
		mSquare = (TextView) findViewById(R.id.tx_square);
		mContent = (TextView) findViewById(R.id.tx_content);
		mInfo = (TextView) findViewById(R.id.tx_info);
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void refreshUI(Data_GetActorInfo data) {
		mTitle.setText(data.getActorName());
		enTitle.setText(data.getActorEName());
		mActorID.setText(data.getBoothCode());
		// The area is shown with a square-metre unit appended, for example 36 becomes "36 ㎡".
		mSquare.setText(data.getArea() + " ㎡");
		mGuobie.setText(Country);
		mInfo.setText(Html.fromHtml(data.getActorIntro()));
		mContent.setText(Html.fromHtml(data.getItemIntro()));
	}

	private void getData(final String ID) {

		new Thread() {
			public void run() {
				WebServiceUtil web = new WebServiceUtil();
				Map<String, String> parameter = new HashMap<String, String>();
				parameter.put("ActorID", ID);
				web.setOutLog(true);
				SoapObject soap = web
						.GetObject("http://xmcrm.example/web.asmx",
								"http://tempuri.org/",
								"GetActorInfo", parameter);
				// If the web call returned null, soap.getProperty throws a NullPointerException,
				// which is caught here. data then stays null and message 0 is sent.
				try {
					data = JSON.parseObject(soap.getProperty(0).toString(),
							Data_GetActorInfo.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				proUtil.closeMyProgress();
				if (data == null) {
					myHandler.sendEmptyMessage(0);
				} else {
					myHandler.sendEmptyMessage(11);
				}
			}
		}.start();
	}

	/**
	 * Created as a field initializer with the no-argument Handler constructor, so it is bound to
	 * the looper of the thread that constructs the activity.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(ActorQueryDetail.this, "获取信息失败",
						Toast.LENGTH_SHORT).show();
				break;
			case 11:
				refreshUI(data);
				break;
			}
		}

	}

}
