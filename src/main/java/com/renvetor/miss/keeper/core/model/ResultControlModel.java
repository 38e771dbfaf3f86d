/*
 * Carries the settings for a result screen: the feature it came from, a title and description,
 * visibility values for the description and for the clean, cooler and boost sections, and a fast
 * flag. Because it is Serializable, it can travel in an Intent extra or a Bundle.
 */
package com.renvetor.miss.keeper.core.model;

import java.io.Serializable;

public class ResultControlModel implements Serializable {
    /**
     * Names the feature that opened the result screen. Java serializes the enum by name together
     * with the model.
     */
    public enum SOURCE_TYPE {
        HOME,
        BOOST,
        CLEAN,
        COOLER
    }

    private SOURCE_TYPE sourceType;

    private String title;
    private String des;

    /**
     * Visibility fields are plain ints stored as given, and any that are never set stay 0.
     */
    private int desVisibility;
    private int cleanVisibility;
    private int coolerVisibility;
    private int boostVisibility;
    private boolean isFast = false;

    public boolean isFast() {
        return isFast;
    }

    public void setFast(boolean fast) {
        isFast = fast;
    }

    public SOURCE_TYPE getSourceType() {
        return sourceType;
    }

    public void setSourceType(SOURCE_TYPE sourceType) {
        this.sourceType = sourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getDesVisibility() {
        return desVisibility;
    }

    public void setDesVisibility(int desVisibility) {
        this.desVisibility = desVisibility;
    }

    public int getCleanVisibility() {
        return cleanVisibility;
    }

    public void setCleanVisibility(int cleanVisibility) {
        this.cleanVisibility = cleanVisibility;
    }

    public int getCoolerVisibility() {
        return coolerVisibility;
    }

    public void setCoolerVisibility(int coolerVisibility) {
        this.coolerVisibility = coolerVisibility;
    }

    public int getBoostVisibility() {
        return boostVisibility;
    }

    public void setBoostVisibility(int boostVisibility) {
        this.boostVisibility = boostVisibility;
    }
}
