/*
 * Starts the app's shared services once per process and keeps the instance in a static field, so
 * other classes can reach the application context without having one of their own. pendingItems
 * passes a list between screens in memory only, so it is gone after the process restarts.
 */
package com.renvetor.miss.keeper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.duapps.ad.base.DuAdNetwork;
import com.renvetor.miss.keeper.core.ad.AdLoader;
import com.renvetor.miss.keeper.core.ad.AssetTextReader;
import com.renvetor.miss.keeper.core.alarm.AlarmTaskManager;
import com.renvetor.miss.keeper.core.service.LockService;
import com.renvetor.miss.keeper.core.utils.IconHolder;
import com.sydetec.suandroidbase.AppConfig;

import java.util.List;

/**
 * The app's Application: holds the instance for static access and the junk items the home scan
 * hands to PhoneBoostActivity.
 */
public class CleanerMasterApplication extends Application {

    private static CleanerMasterApplication instance;

    /**
     * Null until the home scan delivers its list.
     */
    private List<IconHolder> pendingItems;

    public static CleanerMasterApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Dereferences the static instance, so calling it before onCreate has run throws a
        // NullPointerException.
        return instance.getApplicationContext();
    }

    public List<IconHolder> getPendingItems() {
        return pendingItems;
    }

    public void setPendingItems(List<IconHolder> pendingItems) {
        this.pendingItems = pendingItems;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, so any code they reach can already use getAppContext and
        // AppPrefs.
        instance = this;
        // AppConfig first: Analytics' reporters read it as soon as Analytics is loaded.
        AppConfig.init(this);
        DuAdNetwork.init(this, AssetTextReader.readAdConfig(this));
        AdLoader.initPlacements(this);
        AlarmTaskManager.scheduleAll(this);
        // LockService itself checks the lock-screen preference on every screen-off.
        startService(new Intent(this, LockService.class));
    }
}
