package com.sytenix.internal.jni;

public interface CoreTotalDurationChangedCallbackCallbackListener {
  void totalDurationChangedCallback(Object arg0);
}
