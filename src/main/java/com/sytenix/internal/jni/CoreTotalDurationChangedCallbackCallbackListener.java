/*
 * Declares one callback, totalDurationChangedCallback, which receives a single double and returns
 * nothing.
 */
package com.sytenix.internal.jni;

public interface CoreTotalDurationChangedCallbackCallbackListener {
  void totalDurationChangedCallback(double arg0);
}
