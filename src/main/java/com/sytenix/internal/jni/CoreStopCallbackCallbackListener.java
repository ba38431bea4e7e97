/*
 * Declares one method with no arguments and no result for implementers.
 */
package com.sytenix.internal.jni;

public interface CoreStopCallbackCallbackListener {
  void stopCallback();
}
