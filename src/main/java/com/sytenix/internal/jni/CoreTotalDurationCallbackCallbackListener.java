/*
 * Declares one callback, totalDurationCallback, which takes no arguments and returns nothing.
 */
package com.sytenix.internal.jni;

public interface CoreTotalDurationCallbackCallbackListener {
  void totalDurationCallback();
}
