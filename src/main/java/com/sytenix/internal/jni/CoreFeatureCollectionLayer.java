/*
 * Wraps a native layer built from a feature collection, keeping its handle in the inherited
 * mHandle. The collection, the sublayers and clones are returned as new wrappers built through
 * FromHandle factories.
 */
package com.sytenix.internal.jni;

public class CoreFeatureCollectionLayer extends CoreLayer {


  /**
   * Leaves mHandle unset for createCoreFeatureCollectionLayerFromHandle to assign.
   */
  public CoreFeatureCollectionLayer() {
  }

  public CoreFeatureCollectionLayer(CoreFeatureCollection featureCollection) {
    // A null featureCollection is sent as handle 0.
    mHandle = nativeCreate((featureCollection != null ? featureCollection.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreFeatureCollectionLayer createCoreFeatureCollectionLayerFromHandle(final long handle) {
    CoreFeatureCollectionLayer result = null;
    if (handle != 0) {
      result = new CoreFeatureCollectionLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreFeatureCollectionLayer clone() {
    // The handle from nativeClone gets its own new wrapper; a zero handle gives null.
    return CoreFeatureCollectionLayer.createCoreFeatureCollectionLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreFeatureCollection getFeatureCollection() {
    return CoreFeatureCollection.createCoreFeatureCollectionFromHandle(nativeGetFeatureCollection(getHandle()));
  }

  public CoreArrayObservable getLayers() {
    // Each call wraps the returned handle in a new CoreArrayObservable.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetLayers(getHandle()));
  }

  private static native long nativeCreate(long featureCollection);
  private static native long nativeClone(long handle);
  private static native long nativeGetFeatureCollection(long handle);
  private static native long nativeGetLayers(long handle);
}
