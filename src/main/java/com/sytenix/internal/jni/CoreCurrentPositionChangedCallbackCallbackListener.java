package com.sytenix.internal.jni;

public interface CoreCurrentPositionChangedCallbackCallbackListener {
  void currentPositionChangedCallback(Object arg0);
}
