/*
 * Adds fill-specific properties to a native symbol: a fill color and an outline line symbol, each
 * read back as a wrapper and set by handle. It also provides clone, which wraps the handle
 * returned by nativeClone.
 */
package com.sytenix.internal.jni;

public class CoreFillSymbol extends CoreSymbol {


  public CoreFillSymbol() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreFillSymbol createCoreFillSymbolFromHandle(final long handle) {
    CoreFillSymbol result = null;
    if (handle != 0) {
      result = new CoreFillSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreFillSymbol clone() {
    // A zero handle from nativeClone gives null.
    return CoreFillSymbol.createCoreFillSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreColor getColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    // A null color is sent to native code as a zero handle, and setOutline treats a null outline
    // the same way.
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public CoreLineSymbol getOutline() {
    return CoreLineSymbol.createCoreLineSymbolFromHandle(nativeGetOutline(getHandle()));
  }

  public void setOutline(CoreLineSymbol outline) {
    nativeSetOutline(getHandle(), (outline != null ? outline.getHandle() : 0));
  }

  private static native long nativeClone(long handle);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native long nativeGetOutline(long handle);
  private static native void nativeSetOutline(long handle, long outline);
}
