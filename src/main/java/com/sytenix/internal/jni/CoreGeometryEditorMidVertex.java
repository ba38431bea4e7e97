/*
 * Wraps a native geometry editor element that reports a point together with a part index and a
 * segment index. Each value comes from its own native call on every access.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorMidVertex extends CoreGeometryEditorElement {


  public CoreGeometryEditorMidVertex() {
  }

  public static CoreGeometryEditorMidVertex createCoreGeometryEditorMidVertexFromHandle(final long handle) {
    CoreGeometryEditorMidVertex result = null;
    if (handle != 0) {
      result = new CoreGeometryEditorMidVertex();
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

  public long getSegmentIndex() {
    return nativeGetSegmentIndex(getHandle());
  }

  private static native long nativeGetPartIndex(long handle);
  private static native long nativeGetPoint(long handle);
  private static native long nativeGetSegmentIndex(long handle);
}
