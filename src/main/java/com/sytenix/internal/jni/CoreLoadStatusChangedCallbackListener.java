/*
 * Gets the new load status after the wrapper maps the native int code.
 */
package com.sytenix.internal.jni;

public interface CoreLoadStatusChangedCallbackListener {
  void loadStatusChanged(CoreLoadStatus loadStatus);
}
