/*
 * A spinner progress dialog that callers first configure with setDialog. If the back key should
 * close it, they then arm it with setListener.
 */
package com.dorvevan.xiamen.utll;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class ProgressDialogTools extends ProgressDialog implements DialogInterface.OnKeyListener {
	private Context context;


	public ProgressDialogTools(Context context) {	
		super(context);
		this.context = context;
	}
	
	public void setDialog(String message) {
		this.setCancelable(false);
		this.setMessage(message);
		this.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.setIndeterminate(false);
	}
	


	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// setDialog makes the dialog non-cancelable, so this handler is the only way back closes
		// it. Acting only on ACTION_DOWN avoids a second dismiss on key up, and returning false
		// leaves the event to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			
			dismiss();
		}
		return false;
	}
	
	public void setListener() {
		this.setOnKeyListener(this);
	}
}
