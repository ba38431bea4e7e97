/*
 * Wraps a native color style that has a width. It is built from a color and a width or from a
 * handle, and it reads and writes the width through native calls.
 */
package com.sytenix.internal.jni;

public class CoreKMLLineStyle extends CoreKMLColorStyle {


  public CoreKMLLineStyle() {
  }

  public CoreKMLLineStyle(CoreColor color, double width) {
    // A null color reaches native as handle 0, and the width is passed without any check.
    mHandle = nativeCreate((color != null ? color.getHandle() : 0), width);
  }

  public static CoreKMLLineStyle createCoreKMLLineStyleFromHandle(final long handle) {
    CoreKMLLineStyle result = null;
    if (handle != 0) {
      result = new CoreKMLLineStyle();
      result.mHandle = handle;
    }
    return result;
  }

  public void setWidth(double width) {
    nativeSetWidth(getHandle(), width);
  }

  public double getWidth() {
    return nativeGetWidth(getHandle());
  }

  private static native long nativeCreate(long color, double width);
  private static native void nativeSetWidth(long handle, double width);
  private static native double nativeGetWidth(long handle);
}
