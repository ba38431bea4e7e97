/*
 * Read-only feature view implemented here by collection tables and query results.
 */
package com.sytenix.internal.jni;

public interface CoreFeatureSet {
  CoreArray getFields();

  CoreGeometryType getGeometryType();

  CoreIterator iterator();

  CoreSpatialReference getSpatialReference();
}
