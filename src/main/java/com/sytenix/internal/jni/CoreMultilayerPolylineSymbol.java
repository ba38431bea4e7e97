/*
 * Wraps a native multilayer polyline symbol and adds a width property to the multilayer base; the
 * getter and setter forward the handle to native code and cache nothing in Java.
 */
package com.sytenix.internal.jni;

public class CoreMultilayerPolylineSymbol extends CoreMultilayerSymbol {


  /**
   * Left empty for the FromHandle factory, which assigns mHandle after construction.
   */
  public CoreMultilayerPolylineSymbol() {
  }

  public CoreMultilayerPolylineSymbol(CoreVector vector, CoreSymbolReferenceProperties symbolReferenceProperties) {
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0), (symbolReferenceProperties != null ? symbolReferenceProperties.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMultilayerPolylineSymbol createCoreMultilayerPolylineSymbolFromHandle(final long handle) {
    CoreMultilayerPolylineSymbol result = null;
    if (handle != 0) {
      result = new CoreMultilayerPolylineSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreMultilayerPolylineSymbol clone() {
    // Returns a polyline-typed wrapper around the native copy, or null when nativeClone gives a
    // zero handle.
    return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeClone(getHandle()));
  }

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }

  public void setWidth(float width) {
    // No check is made in Java; the value goes straight to native code.
    nativeSetWidth(getHandle(), width);
  }

  private static native long nativeCreate(long vector, long symbolReferenceProperties);
  private static native long nativeClone(long handle);
  private static native float nativeGetWidth(long handle);
  private static native void nativeSetWidth(long handle, float width);
}
