/*
 * Static entry point that fans screen names and events out to every registered reporter. Views
 * carry their page name as a tag under page_view_id, which trackView reads back.
 */
package com.sydetec.suandroidbase.statics;

import android.text.TextUtils;
import android.view.View;

import com.sydetec.suandroidbase.AppConfig;
import com.sydetec.suandroidbase.R;
import com.sydetec.suandroidbase.statics.model.IMetrics;

import java.util.ArrayList;
import java.util.List;

public abstract class Analytics {

    private final static int pageViewTagKey = R.id.page_view_id;

    protected final static List<AnalyticsReporter> reporters = new ArrayList<>();

    static {
        reporters.add(new GoogleReporter());
        reporters.add(new FirebaseReporter());
    }

    public static void trackView(View view) {
        // A null view, or a view without the tag, gives null, which trackScreen ignores.
        String screenName =  view == null ? null : (String) view.getTag(pageViewTagKey);
        trackScreen(screenName);
    }

    public static void setPageName(View view, String pageName) {
        if (view != null) {
            view.setTag(pageViewTagKey, pageName);
        }
    }

    public static void logEvent(String eventCategory, String eventAction, String eventLabel) {
        // With no metrics, reporters add no custom parameters or dimensions.
        List<IMetrics> emptyList = new ArrayList<>();
        dispatchEvent(eventCategory, eventAction, eventLabel, emptyList);
    }

    private static void dispatchEvent(
            String eventCategory,
            String eventAction,
            String eventLabel,
            List<IMetrics> metrics) {

        for (AnalyticsReporter reporter : reporters) {
            reporter.logEvent(AppConfig.getContext(), eventCategory, eventAction, eventLabel, metrics);
        }

    }

    public static void trackScreen(String screenName) {
        if (!TextUtils.isEmpty(screenName)) {
            for (AnalyticsReporter reporter : reporters) {
                reporter.setScreenName(screenName);
            }
        }
    }


}
