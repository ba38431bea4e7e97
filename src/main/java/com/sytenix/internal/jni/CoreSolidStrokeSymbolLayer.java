/*
 * A stroke symbol layer drawn in one solid color, with its native handle held in the
 * CoreStrokeSymbolLayer superclass. Creation passes width, color, a CoreVector and a 3D line style
 * to native code. Afterwards only color can be set, and geometric effects are read back as a
 * CoreVector. clone wraps the handle returned by nativeClone in a new wrapper.
 */
package com.sytenix.internal.jni;

public class CoreSolidStrokeSymbolLayer extends CoreStrokeSymbolLayer {


  public CoreSolidStrokeSymbolLayer() {
  }

  public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector vector, CoreStrokeSymbolLayerLineStyle3D strokeSymbolLayerLineStyle3D) {
    // The line style must not be null: getValue is called on it directly, so null throws
    // NullPointerException before native code runs. A null color or vector is sent as handle zero.
    mHandle = nativeCreate(width, (color != null ? color.getHandle() : 0), (vector != null ? vector.getHandle() : 0), strokeSymbolLayerLineStyle3D.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSolidStrokeSymbolLayer createCoreSolidStrokeSymbolLayerFromHandle(final long handle) {
    CoreSolidStrokeSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreSolidStrokeSymbolLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreSolidStrokeSymbolLayer clone() {
    return CoreSolidStrokeSymbolLayer.createCoreSolidStrokeSymbolLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreColor getColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public CoreVector getGeometricEffects() {
    return CoreVector.createCoreVectorFromHandle(nativeGetGeometricEffects(getHandle()));
  }

  private static native long nativeCreate(double width, long color, long vector, int strokeSymbolLayerLineStyle3D);
  private static native long nativeClone(long handle);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native long nativeGetGeometricEffects(long handle);
}
