/*
 * Callback pair invoked for a dialog's confirm and cancel choices.
 */
package com.dorvevan.xiamen.absclass;

public interface OnDialogClicklietener {

	void onClickOk();
	void onClickCancel();
}
