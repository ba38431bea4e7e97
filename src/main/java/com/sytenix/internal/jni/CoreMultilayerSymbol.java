/*
 * Base wrapper for native multilayer symbols, exposing the color, reference properties and layer
 * vector held behind the handle inherited from the symbol base. The point, polyline and polygon
 * symbols extend it and override clone to return their own type.
 */
package com.sytenix.internal.jni;

public class CoreMultilayerSymbol extends CoreSymbol {


  /**
   * Creates no native object; the factory below assigns the handle.
   */
  public CoreMultilayerSymbol() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMultilayerSymbol createCoreMultilayerSymbolFromHandle(final long handle) {
    CoreMultilayerSymbol result = null;
    if (handle != 0) {
      result = new CoreMultilayerSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreMultilayerSymbol clone() {
    return CoreMultilayerSymbol.createCoreMultilayerSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreColor getColor() {
    // Each call wraps the handle that native code returns in a new object, so repeated calls do
    // not share one wrapper.
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    // Null is sent as a zero handle, and its meaning is left to native code.
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public CoreSymbolReferenceProperties getReferenceProperties() {
    return CoreSymbolReferenceProperties.createCoreSymbolReferencePropertiesFromHandle(nativeGetReferenceProperties(getHandle()));
  }

  public void setReferenceProperties(CoreSymbolReferenceProperties referenceProperties) {
    nativeSetReferenceProperties(getHandle(), (referenceProperties != null ? referenceProperties.getHandle() : 0));
  }

  public CoreVector getSymbolLayers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetSymbolLayers(getHandle()));
  }

  private static native long nativeClone(long handle);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native long nativeGetReferenceProperties(long handle);
  private static native void nativeSetReferenceProperties(long handle, long referenceProperties);
  private static native long nativeGetSymbolLayers(long handle);
}
