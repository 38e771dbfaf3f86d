/*
 * Runtime retention lets reflection find the annotated fields and read their indices while the app
 * runs.
 */
package com.sydetec.suandroidbase.statics.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public String field of an IMetrics as a custom dimension; value() is its index.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CustomDimension {
    int value();
}
