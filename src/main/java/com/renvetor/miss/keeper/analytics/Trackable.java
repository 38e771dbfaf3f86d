/*
 * Lets a screen give Analytics a name for screen tracking and say whether it should be tracked.
 */
package com.renvetor.miss.keeper.analytics;

/**
 * A screen that reports itself to Analytics under a track name.
 */
public interface Trackable {

    String getTrackName();

    boolean isTrackable();
}
