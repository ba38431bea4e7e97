/*
 * Single no-argument callback; implementations get no data and return nothing.
 */
package com.sytenix.internal.jni;

public interface CoreCurrentPositionCallbackCallbackListener {
  void currentPositionCallback();
}
