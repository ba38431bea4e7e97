/*
 * Single-method callback that takes one boolean when the can-undo state is reported.
 */
package com.sytenix.internal.jni;

public interface CoreCanUndoChangedCallbackListener {
  void canUndoChanged(boolean arg0);
}
