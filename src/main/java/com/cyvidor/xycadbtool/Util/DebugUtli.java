/*
 * Tests the FLAG_DEBUGGABLE bit of the app's own ApplicationInfo, a bit the debuggable setting of
 * the built manifest decides.
 */
package com.cyvidor.xycadbtool.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {

    /**
     * Whether this build of the app is debuggable.
     */
    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
