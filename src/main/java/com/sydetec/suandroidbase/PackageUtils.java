/*
 * Checks whether an app is installed by asking which activities accept a view intent for a custom
 * URI scheme.
 */
package com.sydetec.suandroidbase;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class PackageUtils {

    /**
     * The target app is installed when something handles its "lifelyus://" links.
     */
    public static boolean isTargetAppInstalled(PackageManager packageManager) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("lifelyus://"));
        // Flags 0 also counts activities that lack the DEFAULT category.
        return !packageManager.queryIntentActivities(intent, 0).isEmpty();
    }
}
