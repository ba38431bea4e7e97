package com.sytenix.internal.jni;

public interface CoreCreateAudioPlayerCallbackCallbackListener {
  void createAudioPlayerCallback(Object arg0);
}
