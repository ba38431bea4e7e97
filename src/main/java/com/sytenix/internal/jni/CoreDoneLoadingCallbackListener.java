/*
 * Callback that receives a CoreError through doneLoading when a load finishes.
 */
package com.sytenix.internal.jni;

public interface CoreDoneLoadingCallbackListener {
  void doneLoading(CoreError error);
}
