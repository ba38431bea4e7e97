/*
 * Java side of a native marker symbol layer whose content is a vector of vector marker symbol
 * elements; it keeps its handle in the inherited mHandle and passes each call to a static native
 * method.
 */
package com.sytenix.internal.jni;

public class CoreVectorMarkerSymbolLayer extends CoreMarkerSymbolLayer {


  public CoreVectorMarkerSymbolLayer() {
  }

  public CoreVectorMarkerSymbolLayer(CoreVector vector) {
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreVectorMarkerSymbolLayer createCoreVectorMarkerSymbolLayerFromHandle(final long handle) {
    CoreVectorMarkerSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreVectorMarkerSymbolLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreVectorMarkerSymbolLayer clone() {
    // nativeClone yields a separate native object, so the copy gets its own owning wrapper instead
    // of sharing this one's handle.
    return CoreVectorMarkerSymbolLayer.createCoreVectorMarkerSymbolLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreVector getVectorMarkerSymbolElements() {
    return CoreVector.createCoreVectorFromHandle(nativeGetVectorMarkerSymbolElements(getHandle()));
  }

  private static native long nativeCreate(long vector);
  private static native long nativeClone(long handle);
  private static native long nativeGetVectorMarkerSymbolElements(long handle);
}
