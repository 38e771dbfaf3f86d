/*
 * Converts dp to pixels using the screen density; at density 2.0, 16 dp gives 32.0 px, unrounded.
 */
package com.sydetec.suandroidbase.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
