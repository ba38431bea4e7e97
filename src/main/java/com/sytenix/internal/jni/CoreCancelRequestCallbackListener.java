/*
 * Single-method callback, with no arguments, used to signal a cancel request.
 */
package com.sytenix.internal.jni;

public interface CoreCancelRequestCallbackListener {
  void cancelRequest();
}
