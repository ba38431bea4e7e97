/*
 * Listener with one no-argument hook, playCallback, that receives no data.
 */
package com.sytenix.internal.jni;

public interface CorePlayCallbackCallbackListener {
  void playCallback();
}
