/*
 * Declares one callback, totalMemoryRequestCallback, which takes no arguments and returns nothing.
 */
package com.sytenix.internal.jni;

public interface CoreTotalMemoryRequestCallbackCallbackListener {
  void totalMemoryRequestCallback();
}
