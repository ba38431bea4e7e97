/*
 * Single-method listener; requestRequired is handed the CoreRequest in question.
 */
package com.sytenix.internal.jni;

public interface CoreRequestRequiredCallbackListener {
  void requestRequired(CoreRequest request);
}
