/*
 * Single-method listener whose rotationChanged callback takes no arguments.
 */
package com.sytenix.internal.jni;

public interface CoreRotationChangedCallbackListener {
  void rotationChanged();
}
