/*
 * Adds stroke properties to a symbol layer. Cap style and 3D line style cross the native boundary
 * as int codes mapped through their enums, and width passes as a double. The handle field is
 * inherited from CoreSymbolLayer.
 */
package com.sytenix.internal.jni;

public class CoreStrokeSymbolLayer extends CoreSymbolLayer {


  public CoreStrokeSymbolLayer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreStrokeSymbolLayer createCoreStrokeSymbolLayerFromHandle(final long handle) {
    CoreStrokeSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreStrokeSymbolLayer();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * The copy is made natively and adopted by a new wrapper; a 0 result gives null.
   */
  public CoreStrokeSymbolLayer clone() {
    return CoreStrokeSymbolLayer.createCoreStrokeSymbolLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreStrokeSymbolLayerCapStyle getCapStyle() {
    return CoreStrokeSymbolLayerCapStyle.fromValue(nativeGetCapStyle(getHandle()));
  }

  /**
   * capStyle must not be null, since getValue() is called on it; setLineStyle3D has the same
   * requirement.
   */
  public void setCapStyle(CoreStrokeSymbolLayerCapStyle capStyle) {
    nativeSetCapStyle(getHandle(), capStyle.getValue());
  }

  public CoreStrokeSymbolLayerLineStyle3D getLineStyle3D() {
    return CoreStrokeSymbolLayerLineStyle3D.fromValue(nativeGetLineStyle3D(getHandle()));
  }

  public void setLineStyle3D(CoreStrokeSymbolLayerLineStyle3D lineStyle3D) {
    nativeSetLineStyle3D(getHandle(), lineStyle3D.getValue());
  }

  public double getWidth() {
    return nativeGetWidth(getHandle());
  }

  /**
   * The width is forwarded as given; no range check happens on the Java side.
   */
  public void setWidth(double width) {
    nativeSetWidth(getHandle(), width);
  }

  private static native long nativeClone(long handle);
  private static native int nativeGetCapStyle(long handle);
  private static native void nativeSetCapStyle(long handle, int capStyle);
  private static native int nativeGetLineStyle3D(long handle);
  private static native void nativeSetLineStyle3D(long handle, int lineStyle3D);
  private static native double nativeGetWidth(long handle);
  private static native void nativeSetWidth(long handle, double width);
}
