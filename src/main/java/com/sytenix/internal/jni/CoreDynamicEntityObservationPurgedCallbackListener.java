package com.sytenix.internal.jni;

/**
 * Receives the dynamicEntityObservationPurged callback of a native object.
 */
public interface CoreDynamicEntityObservationPurgedCallbackListener {
  void dynamicEntityObservationPurged(CoreDynamicEntityObservationInfo dynamicEntityObservationInfo);
}
