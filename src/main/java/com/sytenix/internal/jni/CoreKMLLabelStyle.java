/*
 * Wraps a native color style that has a scale. It is created from a color and a scale or from a
 * handle, and it reads or writes the scale through native calls.
 */
package com.sytenix.internal.jni;

public class CoreKMLLabelStyle extends CoreKMLColorStyle {


  public CoreKMLLabelStyle() {
  }

  public CoreKMLLabelStyle(CoreColor color, double scale) {
    // A null color is passed to native as handle 0.
    mHandle = nativeCreate((color != null ? color.getHandle() : 0), scale);
  }

  public static CoreKMLLabelStyle createCoreKMLLabelStyleFromHandle(final long handle) {
    CoreKMLLabelStyle result = null;
    if (handle != 0) {
      result = new CoreKMLLabelStyle();
      result.mHandle = handle;
    }
    return result;
  }

  public void setScale(double scale) {
    nativeSetScale(getHandle(), scale);
  }

  public double getScale() {
    return nativeGetScale(getHandle());
  }

  private static native long nativeCreate(long color, double scale);
  private static native void nativeSetScale(long handle, double scale);
  private static native double nativeGetScale(long handle);
}
