/*
 * Small UI helpers: a centered short toast, a two-button confirmation dialog that forwards clicks
 * to a callback, and a popup window factory.
 */
package com.dorvevan.xiamen.utll;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.dorvevan.xiamen.absclass.OnDialogClicklietener;

public class ShowUtill {
    public final void showToast(Context context, String show) {
        Toast toast = Toast.makeText(context, show, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The dialog is built and shown at once and no reference is returned, so the caller cannot
     * dismiss it directly. onDialogClicklietener must be non-null, since either button calls into
     * it without a check.
     */
    public final void showDialog(Context context, String title, String message, final OnDialogClicklietener onDialogClicklietener) {
        new AlertDialog.Builder(context).setMessage(message)
                .setTitle(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogClicklietener.onClickOk();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogClicklietener.onClickCancel();

                    }
                }).show();
    }

    /**
     * Width and height pass straight to the PopupWindow constructor, which takes pixel sizes or
     * layout constants. The window is not shown until the caller displays it.
     */
    public final PopupWindow createPopupWindow(View view, int width, int height) {

        return new PopupWindow(view, width, height);
    }
}
