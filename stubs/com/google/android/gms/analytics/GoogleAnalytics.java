// Stand-in for Google Analytics (play-services-analytics-impl is not served): trackers log their hits to logcat.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private boolean dryRun;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public Tracker newTracker(String trackingId) {
        // The dry-run flag is copied here, so later setDryRun calls don't reach existing trackers,
        // unlike the real global setting.
        return new Tracker(trackingId, dryRun);
    }
}
