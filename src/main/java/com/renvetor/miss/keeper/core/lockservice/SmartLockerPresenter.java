/*
 * Routes lock-screen button clicks to the navigation presenter. The memory, storage and CPU
 * buttons log an analytics event under "smart_locker" and then open the home screen with a target
 * screen name. Close opens home with no target, and back opens the lock-screen settings.
 */
package com.renvetor.miss.keeper.core.lockservice;

import android.view.View;

import com.renvetor.miss.keeper.core.mvp.home.NavigationContract;
import com.sydetec.suandroidbase.statics.Analytics;

public class SmartLockerPresenter {

    private NavigationContract.NavigationPresenter navigator;
    public SmartLockerPresenter(NavigationContract.NavigationPresenter navigator) {
        this.navigator = navigator;
    }

    public void onCloseClicked(View v) {
        navigator.openHomeWithSplash(null);
    }

    public void onMemoryClicked() {
        Analytics.logEvent("smart_locker", "click_memory", null);
        navigator.openHomeWithSplash("PhoneBoostActivity");
    }

    public void onStorageClicked() {
        Analytics.logEvent("smart_locker", "click_storage", null);
        navigator.openHomeWithSplash("JunkCleanActivity");
    }

    public void onCpuClicked() {
        Analytics.logEvent("smart_locker", "click_cpu", null);
        navigator.openHomeWithSplash("CpuCoolerActivity");
    }

    public void onBackClicked() {
        navigator.openLockScreenSettings();
    }
}
