/*
 * Contract that each analytics backend implements, so Analytics can pass events and screen names
 * to all of them alike.
 */
package com.sydetec.suandroidbase.statics;

import android.content.Context;

import com.sydetec.suandroidbase.statics.model.IMetrics;

import java.util.List;

public interface AnalyticsReporter {

    void logEvent(Context context, String eventCategory, String eventAction, String eventLabel, List<IMetrics> metrics);

    void setScreenName(String screenName);

}
