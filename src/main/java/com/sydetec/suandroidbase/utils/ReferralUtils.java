package com.sydetec.suandroidbase.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the app store page of this app. The referrer, when given, is passed to the store as the
 * install referrer.
 */
public class ReferralUtils {

    public static void openMarket(Context context) {
        openMarket(context, null);
    }

    public static void openMarket(Context context, String referrer) {
        String uri = "market://details?id=" + context.getPackageName();
        if (!TextUtils.isEmpty(referrer)) {
            // Uri.encode escapes the whole referrer, so a=b&c becomes a%3Db%26c and stays a single
            // parameter.
            uri += "&referrer=" + Uri.encode(referrer);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Callers may pass the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
