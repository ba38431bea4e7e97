/*
 * Declares one no-argument callback, distanceChanged, that carries no data.
 */
package com.sytenix.internal.jni;

public interface CoreDistanceChangedCallbackListener {
  void distanceChanged();
}
