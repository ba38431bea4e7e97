/*
 * Single-method callback that receives one string argument when invoked.
 */
package com.sytenix.internal.jni;

public interface CoreCreateAudioPlayerCallbackCallbackListener {
  void createAudioPlayerCallback(String arg0);
}
