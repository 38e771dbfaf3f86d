/*
 * Small helpers that read the app's version code, and the default display's pixel size through a
 * WindowManager.
 */
package com.sydetec.suandroidbase.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class SystemUtils {

    /**
     * Returns 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks for the basic PackageInfo only, which already holds versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getScreenWidth(WindowManager windowManager) {
        return getMetrics(windowManager).widthPixels;
    }

    public static int getScreenHeight(WindowManager windowManager) {
        return getMetrics(windowManager).heightPixels;
    }

    private static DisplayMetrics getMetrics(WindowManager windowManager) {
        // A new DisplayMetrics is filled on each call, so the two getters never share a mutable
        // object.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
