/*
 * Handles removals the same way the element-added adapter handles additions: the kind given at
 * construction picks which list type's static onElementRemoved receives each index and element.
 */
package com.sytenix.internal.collections;

import com.sytenix.internal.jni.CoreElement;
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener;

// Forwards JNI element-removed callbacks to the owning collection.
public final class ElementRemovedAdapter implements CoreElementRemovedCallbackListener {
  public final int kind; // 0 = MutableListImpl, otherwise ObservableListFlow
  public final Object target;
  public ElementRemovedAdapter(int kind, Object target){this.kind=kind;this.target=target;}
  @Override public void elementRemoved(long index, CoreElement element) {
    // Only 0 selects MutableListImpl; any other kind falls to ObservableListFlow, and a target of
    // the other type throws ClassCastException.
    switch (kind) {
      case 0: MutableListImpl.onElementRemoved(((MutableListImpl<?>) target), index, element); break;
      default: ObservableListFlow.onElementRemoved(((ObservableListFlow<?>) target), index, element); break;
    }
  }
}
