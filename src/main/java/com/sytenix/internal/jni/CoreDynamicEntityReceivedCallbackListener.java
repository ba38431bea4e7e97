package com.sytenix.internal.jni;

/**
 * Receives the dynamicEntityReceived callback of a native object.
 */
public interface CoreDynamicEntityReceivedCallbackListener {
  void dynamicEntityReceived(CoreDynamicEntityInfo dynamicEntityInfo);
}
