/*
 * Stores the app's settings, cached readings and timestamps through static getters and setters
 * over one private preferences file. The mark methods store System.currentTimeMillis, and each
 * isXRecent compares against it, so a check turns true after its markXTime and false again once
 * the window passes. Writes use apply, which updates memory at once and writes to disk later, so a
 * get right after a set already sees the new value. Per-version entries append the version code to
 * a key prefix, so each version code keeps its own value.
 */
package com.renvetor.miss.keeper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

/**
 * The app's stored settings and results, in one SharedPreferences file. A "recent" check is true
 * within RECENT_WINDOW of the matching mark. Strings read "" when unset.
 */
public class AppPrefs {

    private static final String PREFS_NAME = "app_prefs";

    /**
     * How long a finished clean, boost or cooling counts as recent.
     */
    private static final long RECENT_WINDOW = 5 * DateUtils.MINUTE_IN_MILLIS;

    private static final String KEY_AD_PLACE_STAGE = "ad_place_stage";
    // The cooled temperature, stored by the CPU cooler; home and the cooler read it back.
    private static final String KEY_CPU_TEMPERATURE = "cpu_temperature";
    // The battery-derived reading.
    private static final String KEY_HOME_TEMPERATURE = "home_temperature";
    private static final String KEY_CPU_COOLER_TIME = "cpu_cooler_time";
    private static final String KEY_HOME_RAM = "home_ram";
    private static final String KEY_RAM_TIME = "ram_time";
    private static final String KEY_HOME_STORAGE = "home_storage";
    private static final String KEY_STORAGE_TIME = "storage_time";
    private static final String KEY_LOCK_SERVICE_OPENED = "lock_service_opened";
    private static final String KEY_PHONE_BOOST_DEGREE = "phone_boost_degree";
    private static final String KEY_PHONE_BOOST_TIME = "phone_boost_time";
    private static final String KEY_BOOSTER_TIME = "booster_time";
    private static final String KEY_LOCK_LAUNCHER_TIME = "lock_launcher_time";
    private static final String KEY_LAST_VERSION_CODE = "last_version_code";
    private static final String KEY_LOW_UPGRADE_SHOWN = "low_upgrade_shown_";
    private static final String KEY_NORMAL_UPGRADE_DIALOG_TIME = "normal_upgrade_dialog_time_";

    /**
     * Looks up the preferences on every call through the application context. This works before
     * any activity exists, but it needs CleanerMasterApplication.onCreate to have set the instance
     * first.
     */
    private static SharedPreferences prefs() {
        return CleanerMasterApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Calling it again overwrites the stored time and so restarts the recent window.
     */
    private static void mark(String key) {
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * A key that was never marked reads 0, so the elapsed time is the whole epoch and the check is
     * false. Example: a mark 120000 ms ago gives 120000 < 300000, which is true; a mark exactly
     * 300000 ms ago gives false. A stored time later than the current clock gives a negative
     * difference, which also counts as recent.
     */
    private static boolean isRecent(String key) {
        return System.currentTimeMillis() - prefs().getLong(key, 0) < RECENT_WINDOW;
    }

    /**
     * Reads 0 when no stage has been stored.
     */
    public static int getAdPlaceStage() {
        return prefs().getInt(KEY_AD_PLACE_STAGE, 0);
    }

    public static String getCpuTemperature() {
        return prefs().getString(KEY_CPU_TEMPERATURE, "");
    }

    public static void setCpuTemperature(String temperature) {
        prefs().edit().putString(KEY_CPU_TEMPERATURE, temperature).apply();
    }

    public static void setHomeTemperature(String temperature) {
        prefs().edit().putString(KEY_HOME_TEMPERATURE, temperature).apply();
    }

    public static boolean isCpuCoolerRecent() {
        return isRecent(KEY_CPU_COOLER_TIME);
    }

    public static void markCpuCoolerTime() {
        mark(KEY_CPU_COOLER_TIME);
    }

    public static String getHomeRam() {
        return prefs().getString(KEY_HOME_RAM, "");
    }

    public static void setHomeRam(String ram) {
        prefs().edit().putString(KEY_HOME_RAM, ram).apply();
    }

    public static boolean isRamRecent() {
        return isRecent(KEY_RAM_TIME);
    }

    public static void markRamTime() {
        mark(KEY_RAM_TIME);
    }

    public static String getHomeStorage() {
        return prefs().getString(KEY_HOME_STORAGE, "");
    }

    public static void setHomeStorage(String storage) {
        prefs().edit().putString(KEY_HOME_STORAGE, storage).apply();
    }

    public static boolean isStorageRecent() {
        return isRecent(KEY_STORAGE_TIME);
    }

    public static void markStorageTime() {
        mark(KEY_STORAGE_TIME);
    }

    public static boolean isLockServiceOpened() {
        return prefs().getBoolean(KEY_LOCK_SERVICE_OPENED, false);
    }

    public static void setLockServiceOpened(boolean opened) {
        prefs().edit().putBoolean(KEY_LOCK_SERVICE_OPENED, opened).apply();
    }

    public static void setPhoneBoostDegree(int degree) {
        prefs().edit().putInt(KEY_PHONE_BOOST_DEGREE, degree).apply();
    }

    public static boolean isPhoneBoostRecent() {
        return isRecent(KEY_PHONE_BOOST_TIME);
    }

    public static void markPhoneBoostTime() {
        mark(KEY_PHONE_BOOST_TIME);
    }

    /**
     * Whether the home screen's one-tap boost ran recently.
     */
    public static boolean isBoosterRecent() {
        return isRecent(KEY_BOOSTER_TIME);
    }

    public static void markBoosterTime() {
        mark(KEY_BOOSTER_TIME);
    }

    /**
     * Counts one more launch and returns the new count, 1 on the first call.
     */
    public static int nextLockLauncherTime() {
        // A stored 3 becomes 4, is written back and is returned. The returned count is the same
        // value apply puts into memory.
        int count = prefs().getInt(KEY_LOCK_LAUNCHER_TIME, 0) + 1;
        prefs().edit().putInt(KEY_LOCK_LAUNCHER_TIME, count).apply();
        return count;
    }

    /**
     * 0 until a version code is stored, that is on a first install.
     */
    public static int getLastVersionCode() {
        return prefs().getInt(KEY_LAST_VERSION_CODE, 0);
    }

    public static void setLastVersionCode(int versionCode) {
        prefs().edit().putInt(KEY_LAST_VERSION_CODE, versionCode).apply();
    }

    /**
     * The key is the prefix plus the version code, so version 12 reads "low_upgrade_shown_12" and
     * an unset entry reads false. Each new version code starts out unshown.
     */
    public static boolean isLowUpgradeShown(int versionCode) {
        return prefs().getBoolean(KEY_LOW_UPGRADE_SHOWN + versionCode, false);
    }

    public static void setLowUpgradeShown(int versionCode) {
        prefs().edit().putBoolean(KEY_LOW_UPGRADE_SHOWN + versionCode, true).apply();
    }

    /**
     * In milliseconds since the epoch; 0 when the dialog was never shown for this version code.
     */
    public static long getLastNormalUpgradeDialogTime(int versionCode) {
        // Uses the same per-version key scheme as the low-upgrade flag. A stored time from one
        // version code says nothing about the next one.
        return prefs().getLong(KEY_NORMAL_UPGRADE_DIALOG_TIME + versionCode, 0);
    }

    public static void setLastNormalUpgradeDialogTime(int versionCode, long time) {
        prefs().edit().putLong(KEY_NORMAL_UPGRADE_DIALOG_TIME + versionCode, time).apply();
    }
}
