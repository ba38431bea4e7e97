/*
 * Wraps a native background grid on top of CoreGrid, using the mHandle and getHandle it inherits.
 * Each property is read or written straight through a static native call keyed by that handle.
 * Colors cross as CoreColor handles: null is sent as 0, and returned handles are rewrapped through
 * CoreColor's factory. Nothing is cached on the Java side, so each getter reflects the native
 * state at the moment of the call.
 */
package com.sytenix.internal.jni;

public class CoreBackgroundGrid extends CoreGrid {


  /**
   * Sets no handle itself; the factory below assigns one after construction.
   */
  public CoreBackgroundGrid() {
  }

  public CoreBackgroundGrid(CoreColor color, CoreColor color2, float lineWidth, float size) {
    // color and color2 fill the first two native arguments in order, each null becoming 0.
    // lineWidth and size pass through unchanged as floats.
    mHandle = nativeCreate((color != null ? color.getHandle() : 0), (color2 != null ? color2.getHandle() : 0), lineWidth, size);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreBackgroundGrid createCoreBackgroundGridFromHandle(final long handle) {
    CoreBackgroundGrid result = null;
    if (handle != 0) {
      result = new CoreBackgroundGrid();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreColor getColor() {
    // Rewraps the returned native handle through CoreColor's factory on every call; no Java-side
    // copy is kept.
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    // A null color is sent as handle 0; the same applies to setGridLineColor.
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public CoreColor getGridLineColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetGridLineColor(getHandle()));
  }

  public void setGridLineColor(CoreColor gridLineColor) {
    nativeSetGridLineColor(getHandle(), (gridLineColor != null ? gridLineColor.getHandle() : 0));
  }

  public float getGridLineWidth() {
    return nativeGetGridLineWidth(getHandle());
  }

  public void setGridLineWidth(float gridLineWidth) {
    nativeSetGridLineWidth(getHandle(), gridLineWidth);
  }

  public float getGridSize() {
    return nativeGetGridSize(getHandle());
  }

  public void setGridSize(float gridSize) {
    nativeSetGridSize(getHandle(), gridSize);
  }

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public void setVisible(boolean visible) {
    nativeSetVisible(getHandle(), visible);
  }

  private static native long nativeCreate(long color, long color2, float lineWidth, float size);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native long nativeGetGridLineColor(long handle);
  private static native void nativeSetGridLineColor(long handle, long gridLineColor);
  private static native float nativeGetGridLineWidth(long handle);
  private static native void nativeSetGridLineWidth(long handle, float gridLineWidth);
  private static native float nativeGetGridSize(long handle);
  private static native void nativeSetGridSize(long handle, float gridSize);
  private static native boolean nativeIsVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean visible);
}
