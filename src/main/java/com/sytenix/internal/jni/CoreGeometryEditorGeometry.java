/*
 * Wraps a native geometry editor element that yields a geometry; getGeometry passes the native
 * result to CoreGeometry.createFromHandle rather than to a fixed-type factory.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorGeometry extends CoreGeometryEditorElement {


  public CoreGeometryEditorGeometry() {
  }

  public static CoreGeometryEditorGeometry createCoreGeometryEditorGeometryFromHandle(final long handle) {
    CoreGeometryEditorGeometry result = null;
    if (handle != 0) {
      result = new CoreGeometryEditorGeometry();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  private static native long nativeGetGeometry(long handle);
}
