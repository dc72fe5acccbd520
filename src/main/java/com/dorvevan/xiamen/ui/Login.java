/*
 * Logs a user in. onClick checks that both fields are non-blank, starts LoginHttps and shows the
 * progress dialog, and loginResult turns the server's code into a message for LoginHandler.
 * LoginHandler shows the outcome, closes the dialog and, on success, sets ActivityCache.islogin to
 * 1 and finishes. The back button instead writes islogin from the intent's "flag" extra. Layout
 * size changes reported by LoginSizeChange scroll the form up when the height shrinks, and back to
 * the top otherwise.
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
import android.widget.ScrollView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.http.LoginHttps;
import com.dorvevan.xiamen.utll.LoginSizeChange;
import com.dorvevan.xiamen.utll.ProgressDialogTools;

//登录页面
public class Login extends Activity implements View.OnClickListener,
		LoginHttps.LoginListener, LoginSizeChange.SizeChangeListener {
	private ImageView back;
	private ImageView login;
	private ImageView register;
	private EditText name;
	private EditText password;
	private LoginHttps loginHttps;
	private ProgressDialogTools progressDialogTools;
	private LoginSizeChange loginSizeChange;
	private LoginHandler loginHandler;
	/**
	 * Id used with showDialog; only this id gets the "logging in" text.
	 */
	private final int LOGIN_DIALOG = 1;
	private ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		back = (ImageView) findViewById(R.id.fanhui);
		login = (ImageView) findViewById(R.id.login);
		register = (ImageView) findViewById(R.id.register);
		name = (EditText) findViewById(R.id.name);
		scrollView = (ScrollView) findViewById(R.id.gun);
		password = (EditText) findViewById(R.id.password);
		loginSizeChange = (LoginSizeChange) findViewById(R.id.re);

		// 自己定义了布局大小改变的回调函数
		loginSizeChange.setSizeChangeListener(this);

		back.setOnClickListener(this);
		login.setOnClickListener(this);
		register.setOnClickListener(this);
		loginHandler = new LoginHandler();
		progressDialogTools = new ProgressDialogTools(this);
		// The dialog object is prepared once here and reused for every login attempt.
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
		// Read on every click; a missing extra gives 0.
		int flag = getIntent().getIntExtra("flag", 0);

		switch (v.getId()) {
		case R.id.fanhui:
			if (flag == 0) {
				// 标记为2，不是登录成功返回的
				ActivityCache.islogin = 2;
			} else {
				// A nonzero flag is copied unchanged, so the caller decides what islogin holds
				// after backing out.
				ActivityCache.islogin = flag;
			}
			ActivityCache.isfirst = false;
			finish();
			break;
		case R.id.login:
			loginHttps = new LoginHttps();
			String names = name.getText().toString();
			String passwords = password.getText().toString();
			// Trimming makes a name of only spaces count as empty, but the untrimmed text is what
			// gets sent.
			if (names.trim().equals("")) {
				Toast.makeText(getApplicationContext(), "用户名不能为空！", Toast.LENGTH_SHORT).show();
				break;
			}
			if (passwords.trim().equals("")) {
				Toast.makeText(getApplicationContext(), "请输入密码！", Toast.LENGTH_SHORT).show();
				break;
			}
			loginHttps.setParameter(names, passwords, this);
			loginHttps.start();
			// Every LoginHandler branch for messages 0 to 3 dismisses this dialog, so each outcome
			// closes it.
			showDialog(LOGIN_DIALOG);
			break;
		case R.id.register:
			Intent i = new Intent();
			i.setClass(Login.this, ZhuCe.class);
			startActivity(i);
			break;
		}

	}

	protected Dialog onCreateDialog(int id) {
		if (id == LOGIN_DIALOG)
			progressDialogTools.setDialog("正在登录....");
		// The same dialog object is returned whatever the id.
		return progressDialogTools;
	}

	//登录的回调函数
	@Override
	public void loginResult(com.galtaria.xiamen.jiekou.entity.Login login) {
		// Server codes map to messages: "1" to 0, "-1" to 1, "-2" to 2. A null login (the request
		// failed), a missing code, "-3" or any other code sends 3, so the dialog is always closed.
		// User details are stored before message 0 so the next screens can read them.
		if (login != null && login.getResultCode() != null) {

			String result = login.getResultCode();
			if (result.equals("1")) {
				//将信息放到类中
				ActivityCache.UserId = login.getCifit_user();
				ActivityCache.UserName = name.getText().toString();
				ActivityCache.Token = login.getUtoken();
				loginHandler.sendEmptyMessage(0);
			} else if (result.equals("-1")) {
				loginHandler.sendEmptyMessage(1);
			} else if (result.equals("-2")) {
				loginHandler.sendEmptyMessage(2);
			} else {
				loginHandler.sendEmptyMessage(3);
			}
		} else {
			loginHandler.sendEmptyMessage(3);
		}
	}
	
	// 键盘弹起或者 下来的回调函数
	@Override
	public void change(int w, int h, int oldw, int oldh) {
		// Equal heights fall to message 5 and reset the scroll.
		if (h < oldh)
			// 上拉
			loginHandler.sendEmptyMessage(4);
		else
			// 下来
			loginHandler.sendEmptyMessage(5);
	}

	private class LoginHandler extends Handler {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Login.this.finish();
				Toast.makeText(getApplicationContext(), "登陆成功！", Toast.LENGTH_SHORT).show();
				System.out.println("登陆界面：" + ActivityCache.UserName);
				progressDialogTools.dismiss();
				// Setting 1 marks a successful login, unlike the values the back button writes.
				ActivityCache.islogin = 1;
				Login.this.finish();
				break;
			case 1:
				Toast.makeText(getApplicationContext(), "用户名不存在！", Toast.LENGTH_SHORT).show();
				progressDialogTools.dismiss();
				break;

			case 2:
				Toast.makeText(getApplicationContext(), "密码错误 ！", Toast.LENGTH_SHORT).show();
				progressDialogTools.dismiss();
				break;
			case 3:
				Toast.makeText(getApplicationContext(), "网络错误！", Toast.LENGTH_SHORT).show();
				progressDialogTools.dismiss();
				break;
			case 4:
				// Scrolls by 50 dp converted to pixels for this screen, for example 100 px at
				// density 2.
				scrollView.scrollTo(0, dip2px(50));
				break;
			case 5:
				scrollView.scrollTo(0, 0);
				break;
			}
		}

	};

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel: 25 dp at density 1.5 is 37.5,
	 * plus 0.5 gives 38.
	 */
	public final int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * The inverse of dip2px with the same rounding: 150 px at density 2 is 75, plus 0.5 truncates
	 * to 75.
	 */
	public final int px2dip(float pxValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
