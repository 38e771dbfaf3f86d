/*
 * An empty storage model class with no fields, constructors or methods.
 */
package com.renvetor.miss.keeper.core.model.storage;

public class StorageEntry {
}
