/*
 * Sets up the UI library and the three database helpers when the process starts, and keeps a
 * static handle to itself for code that has no Context of its own. A lifecycle callback adds each
 * activity when it is created and removes it when it is destroyed, so the list holds every
 * activity still alive, including stopped ones in the back stack. exit() finishes those
 * activities. getContext() and getInstance() return null until onCreate has run.
 */
package com.cyvidor.xycadbtool.BaseAD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.cyvidor.xycadbtool.Bean.SQLite.DevBeanSqlUtil;
import com.cyvidor.xycadbtool.Bean.SQLite.HistoryBeanSqlUtil;
import com.cyvidor.xycadbtool.Bean.SQLite.ShellBeanSqlUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the databases at start and keeps the open screens, so that exit() can close them all.
 */
public class MyApp extends Application {
    private static MyApp sInstance;
    private final List<Activity> mActivityList = new ArrayList<>();

    public static Context getContext() {
        return sInstance;
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the setup calls below can already use getContext().
        sInstance = this;
        YYSDK.getInstance().init(this);
        DevBeanSqlUtil.getInstance().initDbHelp(this);
        ShellBeanSqlUtil.getInstance().initDbHelp(this);
        HistoryBeanSqlUtil.getInstance().initDbHelp(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and removed only on destruction, so an activity stays listed
                // while stopped.
                mActivityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every open screen of the app.
     */
    public void exit() {
        // The loop walks a copy, so removals made by onActivityDestroyed can't disturb it;
        // finish() is asynchronous, and the activities leave the list later.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }
}
