/*
 * Exposes the name, version, icon and package size of an ApplicationInfo to data binding. Each
 * getter reads the current object, and setAppInfo swaps that object and notifies all bound
 * properties.
 */
package com.renvetor.miss.keeper.core.model;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.renvetor.miss.keeper.core.utils.ApplicationInfo;

public class ApplicationInfoModel extends BaseObservable {
    private ApplicationInfo appInfo;

    public ApplicationInfoModel(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
        notifyChange();
    }

    public String getAppName() {
        return appInfo.getAppName();
    }

    public String getVersionName() {
        return appInfo.getVersionName();
    }

    public Drawable getLoadIcon() {
        return appInfo.getLoadIcon();
    }

    public String getPackageSize() {
        return appInfo.getPackageSize();
    }
}
