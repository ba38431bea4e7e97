/*
 * Callback interface through which a location data source's new status value is delivered.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDataSourceStatusChangedCallbackListener {
  void statusChanged(CoreLocationDataSourceStatus status);
}
