/*
 * Shared fragment base that reports a page view to Analytics on each resume and unsubscribes its
 * subscriptions on destroy.
 */
package com.renvetor.miss.keeper.core.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.sydetec.suandroidbase.statics.Analytics;
import com.renvetor.miss.keeper.analytics.Trackable;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment implements Trackable {

    /**
     * Subclasses add Rx subscriptions here, and onDestroy unsubscribes them all at once. Once
     * unsubscribed, a CompositeSubscription also unsubscribes anything added later.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) { // this is called after onCreateView
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when getTrackName() is null or empty, or when isTrackable() returns false.
        if (!TextUtils.isEmpty(getTrackName()) && isTrackable()) Analytics.setPageName(getView(), getTrackName());
        if (!TextUtils.isEmpty(getTrackName()) && isTrackable()) {
            Analytics.trackView(getView());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }
}
