package com.sytenix.internal.jni;

public interface CoreOnKMLNodeRefreshStatusChangedCallbackListener {
  void onKMLNodeRefreshStatusChanged(CoreKMLNode kmlNode, Object arg1);
}
