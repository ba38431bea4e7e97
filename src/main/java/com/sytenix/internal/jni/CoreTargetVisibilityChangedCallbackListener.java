package com.sytenix.internal.jni;

/**
 * Receives the targetVisibilityChanged callback of a native object.
 */
public interface CoreTargetVisibilityChangedCallbackListener {
  void targetVisibilityChanged(CoreLineOfSightTargetVisibility lineOfSightTargetVisibility);
}
