/*
 * Returns the display height in pixels from the context's resource display metrics.
 */
package com.sydetec.suandroidbase.utils;

import android.content.Context;

public class DisplayUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
