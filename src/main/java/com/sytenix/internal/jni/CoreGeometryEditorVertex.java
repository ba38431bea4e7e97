/*
 * Wraps a native geometry editor element that reports a point with a part index and a vertex
 * index. Each value is fetched by its own native call whenever it is asked for.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorVertex extends CoreGeometryEditorElement {


  public CoreGeometryEditorVertex() {
  }

  public static CoreGeometryEditorVertex createCoreGeometryEditorVertexFromHandle(final long handle) {
    CoreGeometryEditorVertex result = null;
    if (handle != 0) {
      result = new CoreGeometryEditorVertex();
      result.mHandle = handle;
    }
    return result;
  }

  public long getPartIndex() {
    return nativeGetPartIndex(getHandle());
  }

  /**
   * Each call builds a new CorePoint wrapper from the returned handle.
   */
  public CorePoint getPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle()));
  }

  public long getVertexIndex() {
    return nativeGetVertexIndex(getHandle());
  }

  private static native long nativeGetPartIndex(long handle);
  private static native long nativeGetPoint(long handle);
  private static native long nativeGetVertexIndex(long handle);
}
