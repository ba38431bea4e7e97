/*
 * Callback contract receiving an index and the element added there.
 */
package com.sytenix.internal.jni;

public interface CoreElementAddedCallbackListener {
  void elementAdded(long index, CoreElement element);
}
