/*
 * Wraps a native multilayer polygon symbol, adding only creation and cloning to the multilayer
 * base; all other state lives behind the inherited handle.
 */
package com.sytenix.internal.jni;

public class CoreMultilayerPolygonSymbol extends CoreMultilayerSymbol {


  public CoreMultilayerPolygonSymbol() {
  }

  public CoreMultilayerPolygonSymbol(CoreVector vector, CoreSymbolReferenceProperties symbolReferenceProperties) {
    // Null arguments become zero handles, and the new native object's handle is stored directly in
    // mHandle.
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0), (symbolReferenceProperties != null ? symbolReferenceProperties.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMultilayerPolygonSymbol createCoreMultilayerPolygonSymbolFromHandle(final long handle) {
    CoreMultilayerPolygonSymbol result = null;
    if (handle != 0) {
      result = new CoreMultilayerPolygonSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreMultilayerPolygonSymbol clone() {
    // A zero handle from nativeClone yields null rather than an empty wrapper.
    return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeCreate(long vector, long symbolReferenceProperties);
  private static native long nativeClone(long handle);
}
