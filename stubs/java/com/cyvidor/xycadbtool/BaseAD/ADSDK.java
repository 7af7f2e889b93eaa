/*
 * Stand-in for the ad service, which is not rebuilt here: it shows no ad and answers at once that
 * none was shown. HOST is the base address of the policy pages, pointed at this machine.
 */
package com.cyvidor.xycadbtool.BaseAD;

import android.app.Activity;

public class ADSDK {
    private static final ADSDK ourInstance = new ADSDK();

    public static boolean mIsGDT = false;
    public static String nowCheckVersion = "";
    public static String HOST = "http://localhost";

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void showAD(Activity activity, boolean isFull, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean result);
    }
}
