/*
 * Reads and writes two boolean flags in the private preferences file named by PREFS; apply()
 * writes to disk in the background, while reads see the new value at once.
 */
package com.cyvidor.xycadbtool.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags, kept in SharedPreferences.
 */
public class DataUtil {
    private static final String PREFS = "DataUtil";
    /**
     * Key names in the file; renaming one leaves stored values unread, and the defaults come back.
     */
    private static final String FIRST = "first";
    private static final String VIDEO_SHOW_FLOAT = "videoShowFloat";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * True until the first launch has cleared it.
     */
    public static boolean getFisrtData(Context context) {
        return prefs(context).getBoolean(FIRST, true);
    }

    public static void setFisrtData(Context context, boolean first) {
        prefs(context).edit().putBoolean(FIRST, first).apply();
    }

    /**
     * Whether the remote screen shows in a floating window; off by default.
     */
    public static boolean getVideoShowFloat(Context context) {
        return prefs(context).getBoolean(VIDEO_SHOW_FLOAT, false);
    }

    public static void setVideoShowFloat(Context context, boolean showFloat) {
        prefs(context).edit().putBoolean(VIDEO_SHOW_FLOAT, showFloat).apply();
    }
}
