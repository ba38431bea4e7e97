/*
 * Listener with a single no-argument hook, pitchChanged, that carries no data.
 */
package com.sytenix.internal.jni;

public interface CorePitchChangedCallbackListener {
  void pitchChanged();
}
