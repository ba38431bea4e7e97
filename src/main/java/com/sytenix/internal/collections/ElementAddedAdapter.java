/*
 * Passes element-added callbacks on to a static handler of one of two list types, picked by the
 * kind fixed at construction.
 */
package com.sytenix.internal.collections;

import com.sytenix.internal.jni.CoreElement;
import com.sytenix.internal.jni.CoreElementAddedCallbackListener;

public final class ElementAddedAdapter implements CoreElementAddedCallbackListener {
  public final int kind; // 0 = MutableListImpl, otherwise ObservableListFlow
  public final Object target;
  public ElementAddedAdapter(int kind, Object target){this.kind=kind;this.target=target;}
  @Override public void elementAdded(long index, CoreElement element) {
    // Kind 0 casts target to MutableListImpl; every other value, such as 1 or -1, casts it to
    // ObservableListFlow.
    switch (kind) {
      case 0: MutableListImpl.onElementAdded(((MutableListImpl<?>) target), index, element); break;
      default: ObservableListFlow.onElementAdded(((ObservableListFlow<?>) target), index, element); break;
    }
  }
}
