/*
 * A fill symbol layer of one solid color, backed by a native object whose handle lives in the
 * CoreFillSymbolLayer superclass. Color is the only state reached here, and it crosses as a
 * CoreColor handle, with null sent as zero. clone wraps the handle returned by nativeClone in a
 * new wrapper, which is disposed separately from the one it was cloned from.
 */
package com.sytenix.internal.jni;

public class CoreSolidFillSymbolLayer extends CoreFillSymbolLayer {


  public CoreSolidFillSymbolLayer() {
  }

  public CoreSolidFillSymbolLayer(CoreColor color) {
    mHandle = nativeCreate((color != null ? color.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSolidFillSymbolLayer createCoreSolidFillSymbolLayerFromHandle(final long handle) {
    CoreSolidFillSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreSolidFillSymbolLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreSolidFillSymbolLayer clone() {
    return CoreSolidFillSymbolLayer.createCoreSolidFillSymbolLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreColor getColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  private static native long nativeCreate(long color);
  private static native long nativeClone(long handle);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
}
