/*
 * Listener interface whose single no-argument method, pauseCallback, carries no data.
 */
package com.sytenix.internal.jni;

public interface CorePauseCallbackCallbackListener {
  void pauseCallback();
}
