/*
 * Callback with a single no-argument method, completed, for completion notices.
 */
package com.sytenix.internal.jni;

public interface CoreCompletedCallbackListener {
  void completed();
}
