/*
 * Builds a feature layer split into subtype sublayers, either from a feature table or from an item
 * and a layer id. It looks those sublayers up by a subtype code element or by name. Lookups return
 * new wrappers around native handles.
 */
package com.sytenix.internal.jni;

public class CoreSubtypeFeatureLayer extends CoreFeatureLayer {


  public CoreSubtypeFeatureLayer() {
  }

  /**
   * A null table is sent as handle 0.
   */
  public CoreSubtypeFeatureLayer(CoreArcGISFeatureTable arcGISFeatureTable) {
    mHandle = nativeCreate((arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0));
  }

  /**
   * layerId is forwarded unchanged as a long; a null item becomes handle 0.
   */
  public CoreSubtypeFeatureLayer(CoreItem item, long layerId) {
    mHandle = nativeCreate2((item != null ? item.getHandle() : 0), layerId);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSubtypeFeatureLayer createCoreSubtypeFeatureLayerFromHandle(final long handle) {
    CoreSubtypeFeatureLayer result = null;
    if (handle != 0) {
      result = new CoreSubtypeFeatureLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreSubtypeFeatureLayer clone() {
    return CoreSubtypeFeatureLayer.createCoreSubtypeFeatureLayerFromHandle(nativeClone(getHandle()));
  }

  /**
   * The element carrying the subtype code is passed by handle, 0 for null; the returned handle
   * goes through the CoreSubtypeSublayer factory.
   */
  public CoreSubtypeSublayer getSublayerWithSubtypeCode(CoreElement element) {
    return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetSublayerWithSubtypeCode(getHandle(), (element != null ? element.getHandle() : 0)));
  }

  public CoreSubtypeSublayer getSublayerWithSubtypeName(String name) {
    return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetSublayerWithSubtypeName(getHandle(), name));
  }

  /**
   * Returns all subtype sublayers as a CoreVector wrapper around the native collection.
   */
  public CoreVector getSubtypeSublayers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetSubtypeSublayers(getHandle()));
  }

  private static native long nativeCreate(long arcGISFeatureTable);
  private static native long nativeCreate2(long item, long layerId);
  private static native long nativeClone(long handle);
  private static native long nativeGetSublayerWithSubtypeCode(long handle, long element);
  private static native long nativeGetSublayerWithSubtypeName(long handle, String name);
  private static native long nativeGetSubtypeSublayers(long handle);
}
