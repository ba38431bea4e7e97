/*
 * Single-method callback interface that passes a CoreGeometryEditorElement to its implementer
 * through selectedElementChanged.
 */
package com.sytenix.internal.jni;

public interface CoreSelectedElementChangedCallbackListener {
  void selectedElementChanged(CoreGeometryEditorElement geometryEditorElement);
}
