/*
 * Single-method callback contract through which a caller is handed a CoreError value.
 */
package com.sytenix.internal.jni;

public interface CoreErrorChangedCallbackListener {
  void errorChanged(CoreError error);
}
