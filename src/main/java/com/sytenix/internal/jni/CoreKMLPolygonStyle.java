/*
 * Wraps a native KML polygon style and exposes its fill and outline flags. Each flag is read and
 * written by passing getHandle() to a static native method.
 */
package com.sytenix.internal.jni;

public class CoreKMLPolygonStyle extends CoreKMLColorStyle {


  public CoreKMLPolygonStyle() {
  }

  public CoreKMLPolygonStyle(CoreColor color) {
    // A null color is sent as handle 0. The no-argument constructor instead leaves the handle at
    // zero for createCoreKMLPolygonStyleFromHandle to set.
    mHandle = nativeCreate((color != null ? color.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLPolygonStyle createCoreKMLPolygonStyleFromHandle(final long handle) {
    CoreKMLPolygonStyle result = null;
    if (handle != 0) {
      result = new CoreKMLPolygonStyle();
      result.mHandle = handle;
    }
    return result;
  }

  public boolean isFilled() {
    return nativeIsFilled(getHandle());
  }

  public void setFilled(boolean filled) {
    nativeSetFilled(getHandle(), filled);
  }

  public boolean isOutlined() {
    return nativeIsOutlined(getHandle());
  }

  public void setOutlined(boolean outlined) {
    nativeSetOutlined(getHandle(), outlined);
  }

  private static native long nativeCreate(long color);
  private static native boolean nativeIsFilled(long handle);
  private static native void nativeSetFilled(long handle, boolean filled);
  private static native boolean nativeIsOutlined(long handle);
  private static native void nativeSetOutlined(long handle, boolean outlined);
}
