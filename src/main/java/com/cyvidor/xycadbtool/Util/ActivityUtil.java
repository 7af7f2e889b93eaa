/*
 * Starts an activity by class from the given activity with a plain explicit intent, carrying no
 * extras or flags.
 */
package com.cyvidor.xycadbtool.Util;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtil {

    /**
     * Opens the screen of the given class.
     */
    public static void skipActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
