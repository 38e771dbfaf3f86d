/*
 * Loading urgency, mapped one-to-one onto Glide's priority by GlideImageLoader.
 */
package com.sydetec.suandroidbase.image;

public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
