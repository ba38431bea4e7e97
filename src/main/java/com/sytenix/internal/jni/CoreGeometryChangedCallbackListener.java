/*
 * Declares a single callback method that is handed a CoreGeometry.
 */
package com.sytenix.internal.jni;

public interface CoreGeometryChangedCallbackListener {
  void geometryChanged(CoreGeometry geometry);
}
