/*
 * Builds and shows two kinds of dialog. One is an AlertDialog whose buttons report to an
 * OnResultClickListener. The other is a bare Dialog holding a given layout, pinned full width to
 * the bottom of the screen. Both are shown before the method returns, so callers need no show()
 * call. Only the bottom dialog is returned, so that the caller can find its views and dismiss it.
 */
package com.cyvidor.xycadbtool.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.cyvidor.xycadbtool.R;

public class MyLayoutDialogUtil {

    /**
     * Shows a dialog with a cancel and a sure button, answering result(false) and result(true);
     * with onlySure the cancel button is left out.
     */
    public static void showSureDialog(Context context, String title, String message, boolean cancelable,
                                      boolean canceledOnTouchOutside, String cancelText, String sureText,
                                      final OnResultClickListener listener, boolean onlySure) {
        // The sure button is always present and calls the listener directly, so the listener must
        // not be null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                });
        // cancelText is ignored when onlySure is set; closing by back or by an outside touch calls
        // no result in either case.
        if (!onlySure) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        AlertDialog dialog = builder.create();
        // Set on the created dialog, since the builder offers only setCancelable.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /**
     * Shows the layout in a full-width dialog at the bottom of the screen and returns it.
     */
    public static Dialog createBottomDialog(Context context, int layoutId, boolean canceledOnTouchOutside) {
        Dialog dialog = new Dialog(context);
        // Must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window layout is set after setContentView, so the dialog spans the full width and
        // takes its content's height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        return dialog;
    }

    /**
     * true for the sure button, false for cancel.
     */
    public interface OnResultClickListener {
        void result(boolean result);
    }
}
