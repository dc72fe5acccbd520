/*
 * Shows a login form and turns the server's answer into a toast and, on success, a logged-in
 * state. A login tap checks that both fields are non-blank, starts a LoginHttps request with this
 * activity as its listener, and shows a progress dialog. loginResult keeps the returned user id
 * and token in fields and sends LoginHandler a message code. The handler shows the toast and
 * closes the dialog, and on success also copies the id, token and name into ActivityCache, sets
 * islogin to 1 and finishes. Closing the form sets islogin to 2 instead.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.Login;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.http.LoginHttps;
import com.dorvevan.xiamen.utll.ProgressDialogTools;

public class LoginPopUpWindowActivity extends Activity implements
		View.OnClickListener,LoginHttps.LoginListener {
	private ImageView login,register,back;
	private EditText name,password;
	/**
	 * The user name from the latest login tap; the success case of the handler copies it into
	 * ActivityCache as UserName.
	 */
	String names;
	private LoginHttps loginHttps;
	private ProgressDialogTools progressDialogTools;
	private LoginHandler loginHandler;
	private final int LOGIN_DIALOG = 1;
	/**
	 * Set in loginResult before any message is sent, so the handler's success case reads the
	 * values from that same result.
	 */
	String usertokenString,useridString;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginpopupwindow);
		back = (ImageView) findViewById(R.id.login_guanbi);
		login = (ImageView) findViewById(R.id.login);
		register = (ImageView) findViewById(R.id.register);
		name = (EditText) findViewById(R.id.name);
		password = (EditText) findViewById(R.id.password);
		back.setOnClickListener(this);
		login.setOnClickListener(this);
		register.setOnClickListener(this);
		// A Handler built here binds to the main thread's looper, so handleMessage runs on the UI
		// thread whatever thread calls loginResult.
		loginHandler = new LoginHandler();
		progressDialogTools = new ProgressDialogTools(this);
		progressDialogTools.setListener();

	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			// A new LoginHttps is made on each tap, so every attempt has its own request object.
			loginHttps=new LoginHttps();
			 names = name.getText().toString();
			String passwords = password.getText().toString();

			// The check trims first, so a name of only spaces such as "  " counts as empty. It
			// shows a toast and leaves the switch before any request starts.
			if (names.trim().equals("")) {
				Toast.makeText(this.getApplicationContext(), "用户名不能为空！", Toast.LENGTH_SHORT)
						.show();
				break;
			} else if (passwords.trim().equals("")) {
				Toast.makeText(this.getApplicationContext(), "请输入密码！", Toast.LENGTH_SHORT).show();
				break;
			}
			// The untrimmed name and password are sent, so spaces around them reach the request.
			loginHttps.setParameter(names, passwords, LoginPopUpWindowActivity.this);
			loginHttps.start();
			// onCreateDialog sets the progress text for this id.
			showDialog(LOGIN_DIALOG);
			break;
		case R.id.register:
			Intent i = new Intent();
			i.setClass(this, ZhuCe.class);
			startActivity(i);
			break;
		case R.id.login_guanbi:		
			// Closing without logging in marks islogin as 2 and clears isfirst before the form
			// finishes.
			ActivityCache.islogin=2;
			ActivityCache.isfirst=false;
			finish();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only the login id sets the progress text, but the same progressDialogTools object is
		// returned for every id.
		if (id == LOGIN_DIALOG) {
			progressDialogTools.setDialog("正在登录....");
		}
		return progressDialogTools;
	}
	
	@Override
	public void loginResult(Login loginObj) {
		if(loginObj!=null){
			// Result codes map to handler cases: "1" to 0 (success), "-1" to 1, "-2" to 2, "-3" to
			// 3, and null or any other code to 4. A null loginObj (the request failed) sends 3.
			String result=loginObj.getResultCode();
			// The id and token are kept even when the code reports a failure; only the success
			// case copies them into ActivityCache.
			useridString=loginObj.getCifit_user();
			usertokenString=loginObj.getUtoken();
			if(result==null){
				loginHandler.sendEmptyMessage(4);
			}else if(result.equals("1")){
				loginHandler.sendEmptyMessage(0);
			}else if(result.equals("-1")){
				loginHandler.sendEmptyMessage(1);
			}else if(result.equals("-2")){
				loginHandler.sendEmptyMessage(2);
			}else if(result.equals("-3")){
				loginHandler.sendEmptyMessage(3);
			}else{
				loginHandler.sendEmptyMessage(4);
			}
		}else{
			loginHandler.sendEmptyMessage(3);
		}
	}

	private class LoginHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Toast.makeText(LoginPopUpWindowActivity.this.getApplicationContext(), "登陆成功！", Toast.LENGTH_SHORT)
				.show();						
				progressDialogTools.dismiss();
				// The success case publishes the user id, token and name to ActivityCache, and
				// sets islogin to 1 only after they are set.
				ActivityCache.UserId=useridString;
				ActivityCache.Token=usertokenString;
				ActivityCache.UserName=names;
				System.out.println("usdrid=="+ActivityCache.UserId);
				ActivityCache.islogin=1;
				LoginPopUpWindowActivity.this.finish();
				break;
			case 1:
				Toast.makeText(LoginPopUpWindowActivity.this.getApplicationContext(), "用户名不存在！", Toast.LENGTH_SHORT)
				.show();				
				progressDialogTools.dismiss();	
				break;
			case 2:
				Toast.makeText(LoginPopUpWindowActivity.this.getApplicationContext(), "密码错误 ！", Toast.LENGTH_SHORT)
				.show();				
				progressDialogTools.dismiss();	
				break;
			case 3:
				Toast.makeText(LoginPopUpWindowActivity.this.getApplicationContext(), "网络错误！", Toast.LENGTH_SHORT)
				.show();				
				progressDialogTools.dismiss();	
				break;
			case 4:
				Toast.makeText(LoginPopUpWindowActivity.this.getApplicationContext(), "服务器数据获取失败", Toast.LENGTH_SHORT)
				.show();				
				progressDialogTools.dismiss();	
				break;
			default:
				break;
			}
		}
		
	}
}
