/*
 * Declares one callback, tourStatusChangedCallback, which receives a CoreKMLTourStatus and returns
 * nothing.
 */
package com.sytenix.internal.jni;

public interface CoreTourStatusChangedCallbackCallbackListener {
  void tourStatusChangedCallback(CoreKMLTourStatus kmlTourStatus);
}
