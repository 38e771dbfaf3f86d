/*
 * Marker interface annotated @Keep so that code shrinking keeps it.
 */
package com.sydetec.suandroidbase.model;

import android.support.annotation.Keep;

@Keep
public interface NoProguard {}
