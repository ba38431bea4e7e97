/*
 * Single-method callback that takes one boolean when the can-redo state is reported.
 */
package com.sytenix.internal.jni;

public interface CoreCanRedoChangedCallbackListener {
  void canRedoChanged(boolean arg0);
}
