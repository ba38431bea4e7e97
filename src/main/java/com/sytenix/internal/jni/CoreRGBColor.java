package com.sytenix.internal.jni;



/**
 * A colour given by red, green, blue and alpha components.
 */
public class CoreRGBColor extends CoreColor {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreRGBColor() {
  }

  public CoreRGBColor(final short red, final short green, final short blue, final short alpha) {
    mHandle = nativeCreate(red, green, blue, alpha);
  }

  public long getRgba() {
    return nativeGetRgba(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRGBColor createCoreRGBColorFromHandle(final long handle) {
    CoreRGBColor result = null;
    if (handle != 0) {
      result = new CoreRGBColor();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(short red, short green, short blue, short alpha);
  private static native long nativeGetRgba(long handle);
}
