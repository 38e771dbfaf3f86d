/*
 * Sends hits to Google Analytics through one tracker, created at construction with the app's
 * tracking id; in debug builds, dry run keeps hits from being sent. Screen changes send a
 * screen-view hit. Events add a label when present, plus custom dimensions: session ones first,
 * then ones built from CustomDimension-annotated metric fields.
 */
package com.sydetec.suandroidbase.statics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sydetec.suandroidbase.AppConfig;
import com.sydetec.suandroidbase.statics.annotation.CustomDimension;
import com.sydetec.suandroidbase.statics.model.IMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleReporter implements AnalyticsReporter {
    private Tracker tracker;
    /**
     * Session custom dimensions, keyed by dimension index, applied to every screen-view and event
     * hit.
     */
    private ConcurrentHashMap<Integer, String> customDimensions = new ConcurrentHashMap<>();

    GoogleReporter() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(AppConfig.getContext());

        if (AppConfig.isDebug()) {
            analytics.setDryRun(true);
        }
        tracker = analytics.newTracker(AppConfig.getTrackingId());
        tracker.enableAdvertisingIdCollection(true);
    }

    @Override
    public void setScreenName(String screenName) {
        // The screen name is kept on the tracker, so later event hits also report it.
        tracker.setScreenName(screenName);
        // Set session customDimensions
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        for (Map.Entry<Integer, String> entry : customDimensions.entrySet()) {
            builder.setCustomDimension(entry.getKey(), entry.getValue());
        }
        tracker.send(builder.build());
    }

    @Override
    public void logEvent(Context context, String eventCategory, String eventAction, String eventLabel, List<IMetrics> metrics) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(eventCategory, eventAction);
        if (!TextUtils.isEmpty(eventLabel)) {
            builder.setLabel(eventLabel);
        }

        // Session dimensions go in first, so a metric field with the same index overrides them for
        // this hit.
        for (Map.Entry<Integer, String> entry : customDimensions.entrySet()) {
            builder.setCustomDimension(entry.getKey(), entry.getValue());
        }

        Map<Integer, String> cd = buildCustomDimensions(metrics);
        for (Map.Entry<Integer, String> entry : cd.entrySet()) {
            builder.setCustomDimension(entry.getKey(), entry.getValue());
        }

        tracker.send(builder.build());
    }

    /**
     * Works like FirebaseReporter's parameter building, but keys each value by the annotation's
     * value as the dimension index. For example, a field annotated with value 3 holding "vip" sets
     * dimension 3 to "vip". Values must be Strings, empty ones are skipped, and a later metric
     * with the same index wins.
     */
    private Map<Integer, String> buildCustomDimensions(List<IMetrics> metrics) {
        Map<Integer, String> cd = new HashMap<>();
        if (metrics != null && !metrics.isEmpty()) {
            for (IMetrics metrice : metrics) {
                for (Field field : metrice.getClass().getFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }

                    if (field.isAnnotationPresent(CustomDimension.class)) {
                        int dimension = field.getAnnotation(CustomDimension.class).value();
                        try {
                            String value = (String) field.get(metrice);
                            if (!TextUtils.isEmpty(value)) {
                                cd.put(dimension, value);
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return cd;
    }
}
