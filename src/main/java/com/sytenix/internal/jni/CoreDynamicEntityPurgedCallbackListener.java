package com.sytenix.internal.jni;

/**
 * Receives the dynamicEntityPurged callback of a native object.
 */
public interface CoreDynamicEntityPurgedCallbackListener {
  void dynamicEntityPurged(CoreDynamicEntityInfo dynamicEntityInfo);
}
