/*
 * Listener with one method that takes no arguments and returns nothing, used to signal a
 * visibility change.
 */
package com.sytenix.internal.jni;

public interface CoreVisibilityChangedCallbackListener {
  void visibilityChanged();
}
