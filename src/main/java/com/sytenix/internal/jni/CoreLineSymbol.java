/*
 * Wraps a native line symbol and forwards its anti-aliasing, color and width properties to native
 * getters and setters on the current handle.
 */
package com.sytenix.internal.jni;

public class CoreLineSymbol extends CoreSymbol {


  /**
   * Sets no handle itself; createCoreLineSymbolFromHandle assigns it after construction.
   */
  public CoreLineSymbol() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLineSymbol createCoreLineSymbolFromHandle(final long handle) {
    CoreLineSymbol result = null;
    if (handle != 0) {
      result = new CoreLineSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreLineSymbol clone() {
    // The cloned handle gets its own wrapper, which the factory makes the owner of that handle; a
    // zero handle from the native clone gives null.
    return CoreLineSymbol.createCoreLineSymbolFromHandle(nativeClone(getHandle()));
  }

  public boolean getAntiAlias() {
    return nativeGetAntiAlias(getHandle());
  }

  public void setAntiAlias(boolean antiAlias) {
    nativeSetAntiAlias(getHandle(), antiAlias);
  }

  public CoreColor getColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    // A null color is passed as handle 0.
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }

  public void setWidth(float width) {
    nativeSetWidth(getHandle(), width);
  }

  private static native long nativeClone(long handle);
  private static native boolean nativeGetAntiAlias(long handle);
  private static native void nativeSetAntiAlias(long handle, boolean antiAlias);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native float nativeGetWidth(long handle);
  private static native void nativeSetWidth(long handle, float width);
}
