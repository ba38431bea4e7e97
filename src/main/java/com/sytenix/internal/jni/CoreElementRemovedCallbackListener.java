/*
 * Callback contract receiving an index and the element removed there.
 */
package com.sytenix.internal.jni;

public interface CoreElementRemovedCallbackListener {
  void elementRemoved(long index, CoreElement element);
}
