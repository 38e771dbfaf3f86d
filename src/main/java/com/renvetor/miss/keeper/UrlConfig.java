/*
 * Holds server addresses that are read once, when the class is first used, from string resources.
 * appendCommonParams adds the app's identifying query parameters to a given URL.
 */
package com.renvetor.miss.keeper;

import android.content.Context;
import android.net.Uri;

import com.renvetor.miss.R;
import com.sydetec.suandroidbase.utils.SystemUtils;

/**
 * Server addresses, read from the string resources in values/config.xml.
 */
public class UrlConfig {

    /**
     * Static initializers run on first use of the class and call getAppContext, so UrlConfig must
     * not be touched before the application's onCreate.
     */
    public static final String FEEDBACK_URL = CleanerMasterApplication.getAppContext().getString(R.string.feedback_url);

    /**
     * Base URL of UpgradeApi; ends with "/".
     */
    public static String UPGRADE_BASE_URL = CleanerMasterApplication.getAppContext().getString(R.string.upgrade_base_url);

    /**
     * Adds the app's package (pkg) and version code (versionCode) as query parameters.
     */
    public static String appendCommonParams(String url) {
        // Uri.Builder encodes the values and appends them after any query the URL already has, so
        // existing parameters stay in place.
        Context context = CleanerMasterApplication.getAppContext();
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("pkg", context.getPackageName())
                .appendQueryParameter("versionCode", String.valueOf(SystemUtils.getVersionCode(context)))
                .build()
                .toString();
    }
}
