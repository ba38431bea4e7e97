package com.sytenix.internal.jni;

/**
 * Receives the measurementChanged callback of a native object.
 */
public interface CoreMeasurementChangedCallbackListener {
  void measurementChanged(CoreDistance distance, CoreDistance distance2, CoreDistance distance3);
}
