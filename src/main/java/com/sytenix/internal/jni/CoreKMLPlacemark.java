/*
 * Wraps a native KML placemark node and adds a geometry, a geometry list, an attribute dictionary
 * and a graphic type to the node behaviour inherited from CoreKMLNode. Each method passes
 * getHandle() to a static native method and wraps what comes back.
 */
package com.sytenix.internal.jni;

public class CoreKMLPlacemark extends CoreKMLNode {


  public CoreKMLPlacemark() {
  }

  public CoreKMLPlacemark(CoreKMLGeometry kmlGeometry) {
    // A null geometry is passed to the native constructor as handle 0.
    mHandle = nativeCreate((kmlGeometry != null ? kmlGeometry.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLPlacemark createCoreKMLPlacemarkFromHandle(final long handle) {
    CoreKMLPlacemark result = null;
    if (handle != 0) {
      result = new CoreKMLPlacemark();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }

  public CoreVector getGeometries() {
    return CoreVector.createCoreVectorFromHandle(nativeGetGeometries(getHandle()));
  }

  public CoreGeometry getGeometry() {
    // Built with CoreGeometry.createFromHandle rather than a plain handle factory, the same
    // pattern getParentNode uses for nodes.
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public void setGeometry(CoreGeometry geometry) {
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public CoreKMLGraphicType getGraphicType() {
    // The native int code becomes an enum constant through fromValue.
    return CoreKMLGraphicType.fromValue(nativeGetGraphicType(getHandle()));
  }

  private static native long nativeCreate(long kmlGeometry);
  private static native long nativeGetAttributes(long handle);
  private static native long nativeGetGeometries(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
  private static native int nativeGetGraphicType(long handle);
}
