/*
 * Transformations a request can ask for; CIRCLE crops to a circle.
 */
package com.sydetec.suandroidbase.image;

public enum TransformationType {
    CIRCLE
}
