/*
 * Wraps a native geometry editor element that gives a read-only part and a part index, each read
 * from native on every call.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorPart extends CoreGeometryEditorElement {


  public CoreGeometryEditorPart() {
  }

  public static CoreGeometryEditorPart createCoreGeometryEditorPartFromHandle(final long handle) {
    CoreGeometryEditorPart result = null;
    if (handle != 0) {
      result = new CoreGeometryEditorPart();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreImmutablePart getPart() {
    return CoreImmutablePart.createCoreImmutablePartFromHandle(nativeGetPart(getHandle()));
  }

  /**
   * The index comes back as the long the native call returns, with no range check here.
   */
  public long getPartIndex() {
    return nativeGetPartIndex(getHandle());
  }

  private static native long nativeGetPart(long handle);
  private static native long nativeGetPartIndex(long handle);
}
