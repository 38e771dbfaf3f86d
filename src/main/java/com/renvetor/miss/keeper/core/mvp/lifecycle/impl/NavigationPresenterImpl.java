/*
 * Navigation presenter that starts the home or lock-screen-settings activity from its view's
 * context. It holds no state of its own, so start and stop do nothing. The constructor attaches
 * the presenter to the view, which then supplies the Context for every launch.
 */
package com.renvetor.miss.keeper.core.mvp.lifecycle.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.renvetor.miss.keeper.core.activity.HomeActivity;
import com.renvetor.miss.keeper.core.activity.LockScreenSettingsActivity;
import com.renvetor.miss.keeper.core.mvp.home.NavigationContract;

public class NavigationPresenterImpl implements
        NavigationContract.NavigationPresenter {

    private NavigationContract.NavigationView view;

    public NavigationPresenterImpl(
            NavigationContract.NavigationView view) {

        this.view = view;
        this.view.attachPresenter(this);
    }
    @Override
    public void openHomeWithSplash(String key) {
        Intent i = new Intent(view.getContext(), HomeActivity.class);
        // The splashKey extra is added only for a non-empty key, so HomeActivity must allow it to
        // be absent.
        if (!TextUtils.isEmpty(key)) {
            i.putExtra("splashKey", key);
        }
        view.getContext().startActivity(i);
    }

    @Override
    public void openLockScreenSettings() {
        LockScreenSettingsActivity.start(view.getContext());
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


}
