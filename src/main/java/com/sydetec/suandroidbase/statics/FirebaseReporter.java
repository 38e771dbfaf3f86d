/*
 * Sends events to Firebase Analytics. The last screen name given is stored and attached to later
 * events. Each event's name joins category, action and label, and its parameters come from
 * CustomDimension-annotated fields of the metrics objects. User properties in the map are applied
 * before every event.
 */
package com.sydetec.suandroidbase.statics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sydetec.suandroidbase.AppConfig;
import com.sydetec.suandroidbase.statics.annotation.CustomDimension;
import com.sydetec.suandroidbase.statics.model.IMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseReporter implements AnalyticsReporter {
    private FirebaseAnalytics analytics;
    /**
     * Stays null until setScreenName is called; every later event carries the latest value.
     */
    private String screenName = null;
    private ConcurrentHashMap<String, String> userProperties = new ConcurrentHashMap<>();

    FirebaseReporter () {
        analytics = FirebaseAnalytics.getInstance(AppConfig.getContext());
    }

    @Override
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void logEvent(Context context, String eventCategory, String eventAction, String eventLabel, List<IMetrics> metrics) {
        Bundle analyticsBundle = new Bundle();

        Map<String,String> params = buildMetricsParams(metrics);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            analyticsBundle.putString(entry.getKey(), entry.getValue());
        }
        // A null or empty screen name or label is left out of the bundle rather than sent blank.
        if (!TextUtils.isEmpty(screenName)) {
            analyticsBundle.putString("screen_name", screenName);
        }

        if (!TextUtils.isEmpty(eventLabel)) {
            analyticsBundle.putString("label", eventLabel);
        }

        for (Map.Entry<String, String> entry : userProperties.entrySet()) {
            analytics.setUserProperty(entry.getKey(), entry.getValue());
        }

        analytics.logEvent(buildEventName(eventCategory, eventAction, eventLabel), analyticsBundle);
    }

    /**
     * Reads public instance fields marked CustomDimension, keyed by field name; getFields also
     * returns inherited public fields. Each field value is cast to String, and empty values are
     * skipped. A field name that appears in two metrics objects keeps the later value.
     */
    private Map<String, String> buildMetricsParams(List<IMetrics> metrics) {
        Map<String, String> metricParams = new HashMap<>();
        if (metrics != null && !metrics.isEmpty()) {
            for (IMetrics metrice : metrics) {
                for (Field field : metrice.getClass().getFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }

                    if (field.isAnnotationPresent(CustomDimension.class)) {
                        try {
                            String type = (String) field.get(metrice);
                            if (!TextUtils.isEmpty(type)) {
                                metricParams.put(field.getName(), type);
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return metricParams;
    }

    private String buildEventName(String eventCategory, String eventAction, String eventLabel) {
        // Example: "Home Page", "tap", "banner 2" gives "Home_Page_tap_banner_2", and with no
        // label it gives "Home_Page_tap". A null category or action becomes the text null.
        String ret = eventCategory + "_" + eventAction;

        if (!TextUtils.isEmpty(eventLabel)) {
            ret += "_" + eventLabel;
        }

        return ret.replaceAll(" ", "_");
    }
}
