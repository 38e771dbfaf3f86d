/*
 * Keeps the application context in a static field set by init, so later reads of the debug flag
 * and the tracking id need no context argument. Before init, getContext returns null and the other
 * two methods throw NullPointerException.
 */
package com.sydetec.suandroidbase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Application-wide settings of the base library. init() must run before anything reaches
 * Analytics, whose reporters read the context and the tracking id when the class loads.
 */
public class AppConfig {

    private static Context context;

    public static void init(Context context) {
        AppConfig.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getTrackingId() {
        return context.getString(R.string.ga_tracking_id);
    }
}
