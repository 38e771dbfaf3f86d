/*
 * Holds display data for one installed app: its label, icon, version name and formatted APK size.
 * setAppInfo reads each field from the platform ApplicationInfo and PackageManager and appends the
 * result to the shared static infoList. That list is null until the first call and grows by one
 * entry with each call.
 */
package com.renvetor.miss.keeper.core.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.renvetor.miss.keeper.core.model.IModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplicationInfo extends IModel {

    private String packageSize;
    private static final String TAG = "ApplicationInfo";
    private String versionName;
    private String appName;
    /**
     * Created lazily by setAppInfo; in the code shown, entries are only ever appended.
     */
    public static List<ApplicationInfo> infoList;
    private Drawable loadIcon;

    /**
     * 获取应用包大小
     */
    public String getPackageSize() {
        return packageSize;
    }

    /**
     * 获取应用版本名称
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 获取应用名称
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 获取应用的Icon
     */
    public Drawable getLoadIcon(){
        return loadIcon;
    }

    /**
     * 读取应用的信息并加入列表
     */
    public static void setAppInfo(android.content.pm.ApplicationInfo info, PackageManager packageManager) {

        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.appName = packageManager.getApplicationLabel(info).toString();
        applicationInfo.loadIcon = info.loadIcon(packageManager);
        applicationInfo.versionName = getAppVersion(info.packageName, packageManager);
        applicationInfo.packageSize = getPackageSizeInfo(info);

        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        infoList.add(applicationInfo);
    }

    /**
     * Returns the package's versionName, or null when PackageManager cannot find the package (the
     * exception is printed, not thrown).
     */
    public static String getAppVersion(String pkgName, PackageManager packageManager) {
        String versionName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     * Sizes the public source APK. Below 1024 KB the result is whole kilobytes, and above that it
     * is megabytes truncated to one decimal. For example, 512,000 bytes gives 500.0 and then
     * "500KB", while 2,621,440 bytes gives 2560 KB, then 2.5 MB, then (int)25.0/10.0f, which is
     * "2.5MB".
     */
    public static String getPackageSizeInfo(android.content.pm.ApplicationInfo info) {
        File file = new File(info.publicSourceDir);
        String fileSize;
        float fileSize_float;
        fileSize_float = (float) file.length() / 1024;
        if(fileSize_float < 1024){
            fileSize= String.valueOf((int)(fileSize_float)+"KB");
        }else{
            // Truncating rather than rounding means 1.99 MB is shown as "1.9MB".
            fileSize = String.valueOf((int)((fileSize_float/1024)*10)/10.0f); //format 1.2M
            fileSize += "MB";
        }

        return fileSize;
    }

}
