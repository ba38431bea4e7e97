package com.sytenix.internal.jni;

/**
 * Receives the newVoiceGuidance callback of a native object.
 */
public interface CoreNewVoiceGuidanceCallbackListener {
  void newVoiceGuidance(CoreVoiceGuidance voiceGuidance);
}
