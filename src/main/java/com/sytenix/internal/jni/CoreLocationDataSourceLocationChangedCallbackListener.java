/*
 * Callback interface through which a changed location is delivered as a location wrapper.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDataSourceLocationChangedCallbackListener {
  void locationChanged(CoreLocation location);
}
