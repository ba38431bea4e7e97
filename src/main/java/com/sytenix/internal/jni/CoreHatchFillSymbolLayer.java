/*
 * Wraps a native hatch fill symbol layer made from a multilayer polyline symbol and an angle.
 * Getters and setters for angle, polyline and separation forward to native code on the inherited
 * mHandle. Cloning and factory wrapping return new Java wrappers, and disposal comes from the
 * superclass.
 */
package com.sytenix.internal.jni;

public class CoreHatchFillSymbolLayer extends CoreFillSymbolLayer {


  /**
   * Leaves mHandle unset; the factory uses this constructor before it assigns a handle.
   */
  public CoreHatchFillSymbolLayer() {
  }

  public CoreHatchFillSymbolLayer(CoreMultilayerPolylineSymbol multilayerPolylineSymbol, double angle) {
    // A null polyline symbol is sent as handle 0; the angle goes through unchanged.
    mHandle = nativeCreate((multilayerPolylineSymbol != null ? multilayerPolylineSymbol.getHandle() : 0), angle);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreHatchFillSymbolLayer createCoreHatchFillSymbolLayerFromHandle(final long handle) {
    CoreHatchFillSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreHatchFillSymbolLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreHatchFillSymbolLayer clone() {
    // Native code produces the copy; a zero handle from it yields null through the factory.
    return CoreHatchFillSymbolLayer.createCoreHatchFillSymbolLayerFromHandle(nativeClone(getHandle()));
  }

  public double getAngle() {
    return nativeGetAngle(getHandle());
  }

  public void setAngle(double angle) {
    nativeSetAngle(getHandle(), angle);
  }

  public CoreMultilayerPolylineSymbol getPolyline() {
    return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeGetPolyline(getHandle()));
  }

  public void setPolyline(CoreMultilayerPolylineSymbol polyline) {
    // As in the constructor, a null polyline is sent as 0.
    nativeSetPolyline(getHandle(), (polyline != null ? polyline.getHandle() : 0));
  }

  public double getSeparation() {
    return nativeGetSeparation(getHandle());
  }

  public void setSeparation(double separation) {
    // Separation has no constructor parameter, so this setter is the only way to change it from
    // this class.
    nativeSetSeparation(getHandle(), separation);
  }

  private static native long nativeCreate(long multilayerPolylineSymbol, double angle);
  private static native long nativeClone(long handle);
  private static native double nativeGetAngle(long handle);
  private static native void nativeSetAngle(long handle, double angle);
  private static native long nativeGetPolyline(long handle);
  private static native void nativeSetPolyline(long handle, long polyline);
  private static native double nativeGetSeparation(long handle);
  private static native void nativeSetSeparation(long handle, double separation);
}
