// Stand-in for Google Analytics' Tracker: a hit is logged to logcat with the tracking id and the current screen.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    static final String TAG = "GAv4";

    private final Map<String, String> params = new HashMap<>();
    private final boolean dryRun;

    Tracker(String trackingId, boolean dryRun) {
        this.dryRun = dryRun;
        params.put("&tid", trackingId);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        params.put("&aip", enabled ? "0" : "1");
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        // Nothing is sent or queued, even when dryRun is false; the real Tracker dispatches the
        // hit.
        Log.i(TAG, (dryRun ? "Dry run hit: " : "Hit: ") + all);
    }
}
