/*
 * Single-method callback interface whose satellitesChanged receives a CoreArray of satellites.
 */
package com.sytenix.internal.jni;

public interface CoreSatellitesChangedCallbackListener {
  void satellitesChanged(CoreArray satellites);
}
