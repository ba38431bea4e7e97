package com.sytenix.internal.jni;

public interface CoreOnKMLNodeBalloonVisibilityChangedCallbackListener {
  void onKMLNodeBalloonVisibilityChanged(CoreKMLNode kmlNode, Object arg1);
}
