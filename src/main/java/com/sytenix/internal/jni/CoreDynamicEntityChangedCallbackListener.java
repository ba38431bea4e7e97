package com.sytenix.internal.jni;

/**
 * Receives the dynamicEntityChanged callback of a native object.
 */
public interface CoreDynamicEntityChangedCallbackListener {
  void dynamicEntityChanged(CoreDynamicEntityChangedInfo dynamicEntityChangedInfo);
}
