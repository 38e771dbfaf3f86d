package com.sydetec.suandroidbase.statics.model;

/**
 * Metrics sent with an event: its public fields annotated with CustomDimension.
 */
public interface IMetrics {
}
