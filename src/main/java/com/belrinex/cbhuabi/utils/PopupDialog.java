/*
 * Builds, but does not show, an AlertDialog with up to two buttons; the caller must call show on
 * the result. Each View.OnClickListener given is adapted to the dialog's own button listener, so
 * callers can pass view-style callbacks.
 */
package com.belrinex.cbhuabi.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

// 提示对话框：每个按钮先执行自己的监听再关闭对话框，文字为空的按钮不显示
public class PopupDialog {

    public static Dialog create(Context context, String title, String message,
                                String firstText, View.OnClickListener firstListener,
                                String secondText, View.OnClickListener secondListener,
                                boolean canceledOnTouchOutside, boolean cancelable, boolean showTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable);
        if (showTitle) {
            builder.setTitle(title);
        }
        // Null or empty text leaves the button out, so its listener is never used.
        if (!TextUtils.isEmpty(firstText)) {
            builder.setPositiveButton(firstText, toDialogListener(firstListener));
        }
        if (!TextUtils.isEmpty(secondText)) {
            builder.setNegativeButton(secondText, toDialogListener(secondListener));
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    private static DialogInterface.OnClickListener toDialogListener(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the button id, such as BUTTON_POSITIVE, so getButton returns the Button
                // that was clicked and the listener receives it as its View. The listener must not
                // be null once its button exists, and the dialog closes after this returns.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
