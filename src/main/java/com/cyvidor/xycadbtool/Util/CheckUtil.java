/*
 * Static permission helpers. Two methods read app-op modes through reflection on AppOpsManager,
 * one checks whether system settings may be written, and one opens the overlay permission screen.
 * They share no state, and each check returns a boolean. The two reflective checks fall back in
 * opposite directions when reflection fails.
 */
package com.cyvidor.xycadbtool.Util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.cyvidor.xycadbtool.BaseAD.MyApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CheckUtil {
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * Calls AppOpsManager's hidden checkOp through reflection with op code 24, the calling UID and
     * this package, and returns true only for MODE_ALLOWED. Before KitKat, or on any reflection or
     * invoke failure, it returns true.
     */
    public static boolean checkOp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class cls = Class.forName(manager.getClass().getName());
                Method method = cls.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                // Outside an incoming binder call, Binder.getCallingUid returns this process's own
                // UID.
                int property = (Integer) method.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
                return property == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                return true;
            }
        } else {
            return true;

        }
    }

    /**
     * On Android M and above, this returns Settings.System.canWrite for the application context
     * from MyApp rather than the context argument. Below M it always returns true.
     */
    public static boolean checkSystemSetting(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(MyApp.getContext())) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Reads the value of AppOpsManager's OP_POST_NOTIFICATION field, then calls checkOpNoThrow
     * with the app's UID and package name. Any failure is printed and returns false.
     */
    public static boolean checkNotic(Context context) {
        try {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsCls = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsCls.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsCls.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so Field.get ignores the object argument.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the overlay permission screen for this package. If startActivity or building the
     * intent throws, the error is printed and nothing else happens.
     */
    public static void gotoFloatPermissionSetting(Context context) {
        Intent permissionIntent;

        try {
            permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            permissionIntent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(permissionIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
