package com.renvetor.miss.keeper.core.model;

/**
 * Describes an available upgrade.
 */
public class Upgrade extends IModel {
    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    public String id;
    public String pkg;
    public String url;
    public String title;
    public String subtitle;
    public String description;
    /**
     * Null until assigned. Declared from lowest to highest.
     */
    public Priority priority;
    public long upgradeTime;
    public int versionCode;
    public String versionName;
    public String lc;
}
