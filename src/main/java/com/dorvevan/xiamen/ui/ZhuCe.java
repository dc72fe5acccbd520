/*
 * Registration screen. It checks the typed user name and the password pair, starts a RegisterHttp
 * request, shows a progress dialog, and turns the request's outcome into toasts. registerResult
 * only posts message codes to RegisterHandler, and the handler does all the UI work. The same
 * handler also moves the form's ScrollView: it pins the form to the bottom when the
 * LoginSizeChange layout shrinks or any field's focus changes, and centres it when the layout
 * grows. The progress dialog is the single ProgressDialogTools built in onCreate.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.Regist;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.http.RegisterHttp;
import com.dorvevan.xiamen.utll.LoginSizeChange;
import com.dorvevan.xiamen.utll.ProgressDialogTools;

public class ZhuCe  extends Activity implements View.OnClickListener, RegisterHttp.RegisterHttpListener, LoginSizeChange.SizeChangeListener, View.OnFocusChangeListener{
	
	/**
	 * back and cancel each only finish the Activity; regist submits the form.
	 */
	private ImageView back,cancel,regist;
	/**
	 * passwords holds the confirmation entry, which must equal password before a request is sent.
	 */
	private EditText name,password,passwords;
	private ProgressDialogTools progressDialogTools;
	/**
	 * A fresh RegisterHttp is made on every regist click before start() is called on it.
	 */
	private RegisterHttp registerHttp;
	private RegisterHandler registerHandler;
	/**
	 * Dialog id for the registration progress dialog.
	 */
	private final int REGISTER_DIALOG =1;
	/**
	 * Root layout whose size changes reach change(), which decides where the ScrollView sits.
	 */
	private LoginSizeChange loginSizeChange;
	private ScrollView scrollView;
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuce);
        
        back = (ImageView)findViewById(R.id.fanhui);
        regist = (ImageView)findViewById(R.id.zhuce);
        cancel =(ImageView)findViewById(R.id.quxiao);
        
        name=(EditText)findViewById(R.id.name);
        password=(EditText)findViewById(R.id.password);
        passwords=(EditText)findViewById(R.id.sure);
        scrollView=(ScrollView)findViewById(R.id.zhong);
        
        // The view with id re is a LoginSizeChange; registering this Activity as its listener
        // routes its size changes into change().
        loginSizeChange  = (LoginSizeChange)findViewById(R.id.re);
        loginSizeChange.setSizeChangeListener(this);
        
        back.setOnClickListener(this);
        regist.setOnClickListener(this);
        cancel.setOnClickListener(this);
        
        // Created here in onCreate, so the Handler is bound to the main thread's looper and its
        // messages are handled there.
        registerHandler =new RegisterHandler();
        progressDialogTools=new ProgressDialogTools(this);
        progressDialogTools.setListener();
        
        // All three fields share onFocusChange, so gaining or losing focus in any of them pins the
        // form to the bottom.
        name.setOnFocusChangeListener(this);
        password.setOnFocusChangeListener(this);
        passwords.setOnFocusChangeListener(this);
        
    }
     /**
      * Paired with MobclickAgent.onPause in onPause, so the analytics session follows the screen's
      * visibility.
      */
     public void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
    
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }

    /**
     * REGISTER_DIALOG sets the message text. Every id returns the same ProgressDialogTools instance.
     */
    protected Dialog onCreateDialog(final int id)
    {
    	switch (id) {
		case REGISTER_DIALOG:
			progressDialogTools.setDialog("正在请求...");
			break;
		default:
			break;
		}
		return progressDialogTools;
    }
   
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zhuce:
			registerHttp = new RegisterHttp();
			String names=name.getText().toString();
			String pw=password.getText().toString();
			String pws=passwords.getText().toString();
			// Only an empty user name is rejected. The passwords are only compared with each
			// other, so an empty but matching pair passes.
			if(names.equals(""))
			{
				Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
			}
			else if(!pw.equals(pws))
			{
				Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
			}
			else{
			// Both the password and its confirmation are passed on, with this Activity as the
			// result listener.
			registerHttp.setParameter(names,pw,pws, this);
			registerHttp.start();
			// The result comes back through registerResult. Toasts and dismissal run in
			// registerHandler, which was created on the main thread in onCreate.
			showDialog(REGISTER_DIALOG);
			}
			break;
		case R.id.fanhui:
			finish();
			break;
		case R.id.quxiao:
			finish();
			break;
		// Any other clicked view posts message 4, the same bottom-pinning move that a focus change
		// makes.
		default:
			registerHandler.sendEmptyMessage(4);
			break;
		}
	}

	@Override
	public void registerResult(Regist regist) {
		// A null result, or a code other than 1 or -1, posts message 2 (failure), so the progress
		// dialog is always closed.
		if (regist != null) {
			int flag = regist.getResultCode();
			// Result code 1 maps to message 0 (success), -1 to message 1 (name taken), -2 and any
			// other code (0 when the request failed) to message 2 (failure).
			if (flag==1) {
				registerHandler.sendEmptyMessage(0);
			}else if(flag==-1)
			{
				registerHandler.sendEmptyMessage(1);
			}else
			{
				registerHandler.sendEmptyMessage(2);
			}
		}else
		{
			registerHandler.sendEmptyMessage(2);
		}
	}
	
	private class RegisterHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// finish() runs before the toast and the dismiss. The toast uses the application
				// context, so it does not depend on the finishing Activity.
				ZhuCe.this.finish();
				Toast.makeText(getApplicationContext(), "注册成功！", Toast.LENGTH_SHORT).show();
				progressDialogTools.dismiss();
				break;
			case 1:
				Toast.makeText(getApplicationContext(), "用户名已存在！", Toast.LENGTH_SHORT).show();
				progressDialogTools.dismiss();
				break;
			case 2:
				Toast.makeText(getApplicationContext(), "注册失败！", Toast.LENGTH_SHORT).show();
				progressDialogTools.dismiss();
				break;
			case 4:
				// New WRAP_CONTENT params with bottom alignment and horizontal centring;
				// setLayoutParams replaces whatever rules the ScrollView had before.
				RelativeLayout.LayoutParams re = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				re.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				re.addRule(RelativeLayout.CENTER_HORIZONTAL);
				scrollView.setLayoutParams(re);
			
				break;
			case 5:
				RelativeLayout.LayoutParams rei = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Fresh params with only CENTER_IN_PARENT, which drops the bottom rule set by
				// message 4.
				rei.addRule(RelativeLayout.CENTER_IN_PARENT);
				scrollView.setLayoutParams(rei);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void change(int w, int h, int oldw, int oldh) {
		// Layout shrank (keyboard shown): pin form to bottom; otherwise center it
		if (h < oldh) {
			registerHandler.sendEmptyMessage(4);
		} else {
			registerHandler.sendEmptyMessage(5);
		}
	}
	
	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel. Example: 11dp at density 1.5 gives
	 * 16.5 + 0.5 = 17.0, so 17.
	 */
	public final int dip2px(float dpValue) {
		final float scale = this.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Same rounding in reverse. Example: 17px at density 1.5 gives 11.33 + 0.5, truncated to 11.
	 */
	public final int px2dip(float pxValue) {
		final float scale = this.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Neither the view nor hasFocus is checked. Every call sets the bottom-pinned params directly,
	 * since focus callbacks already arrive on the main thread.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		
		
		RelativeLayout.LayoutParams re = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		re.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		re.addRule(RelativeLayout.CENTER_HORIZONTAL);
		scrollView.setLayoutParams(re);
	}

}
