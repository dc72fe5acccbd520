/*
 * Shows and hides one styled loading dialog per instance; the dialog is created on first show and
 * reused afterwards.
 */
package com.dorvevan.xiamen.utll;

import android.app.ProgressDialog;
import android.content.Context;

import com.dorvevan.xiamen.R;

public class ProgressUtil {

	private ProgressDialog mProgressDialog;
	
	public void showMyProgress(Context mContext) {
		// Created once with the first context passed in; later calls reuse it even when given
		// another context.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(mContext,
					R.style.LodingDialog);
			mProgressDialog.setCancelable(true);
			mProgressDialog.setCanceledOnTouchOutside(false);
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
			// Called after show(), since showing builds the dialog's default content, which this
			// custom layout then replaces.
			mProgressDialog.setContentView(R.layout.layout_progressbar);
		}
	}

	public void closeMyProgress() {
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}
}
