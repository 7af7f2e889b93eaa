/*
 * Stand-in for the maker's view library com.youyi.yyviewsdklibrary, which can't be had here: only
 * the members that this app calls. Its signature check always refuses.
 */
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.youyi.yyviewsdklibrary.Dialog.core.BasePopupView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    /**
     * The app hands over its context at start; the toasts are shown with it.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The maker's signature check. This stand-in holds no signature, so it never passes.
     */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    /**
     * Shows a loading dialog with the text; dismiss() of the returned view closes it.
     */
    public BasePopupView showLoading(Activity activity, String text) {
        return new BasePopupView(ProgressDialog.show(activity, null, text));
    }

    public static void toast(YToastEnum type, String text) {
        ToastUtil.warning(text);
    }

    public enum YToastEnum {
        warn
    }
}
