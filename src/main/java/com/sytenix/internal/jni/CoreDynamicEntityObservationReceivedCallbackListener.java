package com.sytenix.internal.jni;

/**
 * Receives the dynamicEntityObservationReceived callback of a native object.
 */
public interface CoreDynamicEntityObservationReceivedCallbackListener {
  void dynamicEntityObservationReceived(CoreDynamicEntityObservationInfo dynamicEntityObservationInfo);
}
