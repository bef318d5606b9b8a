/*
 * Static builders for simple dialogs: an unshown loading dialog holding a spinner, a
 * payment-choice dialog with three buttons, and a one-button message dialog. Button taps are
 * forwarded to small callback interfaces, and AlertDialog closes itself after any of its buttons
 * is pressed.
 */
package com.jl.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import com.jl.common.R;

public class DialogUitl {

    /**
     * Returns the dialog without showing it; the caller decides when to show and dismiss it.
     */
    public static Dialog loadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        return dialog;
    }

    /**
     * The positive, negative and neutral buttons map to onAliClick, onWxClick and onCancelClick in
     * that order.
     */
    public static void showPayDialog(Context context, String content, final OnSelectPayTypeback callback) {
        new AlertDialog.Builder(context).setMessage(content)
                .setPositiveButton(R.string.pay_ali, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onAliClick();
                    }
                })
                .setNegativeButton(R.string.pay_wx, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onWxClick();
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelClick();
                    }
                }).show();
    }

    /**
     * No title is set; the confirm callback gets the same content string back together with the
     * dialog, cast from DialogInterface.
     */
    public static void showSimpleNoTitDialog(Context context, final String content, String confirmText, final SimpleCallback callback) {
        new AlertDialog.Builder(context).setMessage(content)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmClick((Dialog) dialog, content);
                    }
                }).show();
    }

    public interface OnSelectPayTypeback {
        void onAliClick();

        void onWxClick();

        void onCancelClick();
    }

    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String content);
    }
}
