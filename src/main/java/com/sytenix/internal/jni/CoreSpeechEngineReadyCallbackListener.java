package com.sytenix.internal.jni;

/**
 * Receives the speechEngineReady callback of a native object.
 */
public interface CoreSpeechEngineReadyCallbackListener {
  void speechEngineReady(CoreElementReference element);
}
