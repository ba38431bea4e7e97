/*
 * Wraps a native feature collection table. It can be built from an element, from two vectors, or
 * from a vector with a geometry type, spatial reference and two flags. It adds the feature-set
 * view (fields, geometry type, spatial reference, iteration) to the base table. Renderer and
 * per-feature symbol overrides are read and written straight through the native handle. The handle
 * sits in the inherited mHandle field, so release goes through CoreFeatureTable: dispose and
 * finalize first mark this subclass's flag, then defer to the parent, which unregisters load
 * callbacks and destroys the native object.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature collection table through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureCollectionTable extends CoreFeatureTable implements CoreFeatureSet {
  /**
   * Set once by disposeInner and guards only this subclass's step; the parent keeps its own flag
   * for the actual native release.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; the handle factory uses it and fills the field in afterwards.
   */
  public CoreFeatureCollectionTable() {
  }

  public CoreFeatureCollectionTable(CoreElement element) {
    // A null element is passed to native code as handle 0.
    mHandle = nativeCreateWithElement((element != null ? element.getHandle() : 0));
  }

  public CoreFeatureCollectionTable(CoreVector vector, CoreVector vector2) {
    mHandle = nativeCreateWithVectorVector2((vector != null ? vector.getHandle() : 0), (vector2 != null ? vector2.getHandle() : 0));
  }

  public CoreFeatureCollectionTable(CoreVector vector, CoreGeometryType geometryType, CoreSpatialReference spatialReference, boolean arg3, boolean arg4) {
    // Unlike the other arguments, geometryType has no null check, so a null value throws
    // NullPointerException on getValue before any native call.
    mHandle = nativeCreateWithVectorGeometryTypeSpatialReferenceArg3Arg4((vector != null ? vector.getHandle() : 0), geometryType.getValue(), (spatialReference != null ? spatialReference.getHandle() : 0), arg3, arg4);
  }

  public static CoreFeatureCollectionTable createCoreFeatureCollectionTableFromHandle(long handle) {
    CoreFeatureCollectionTable result = null;
    // A zero handle yields null rather than an empty wrapper. A nonzero handle is adopted as is,
    // so this wrapper's dispose will destroy it.
    if (handle != 0) {
      result = new CoreFeatureCollectionTable();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArcGISFeatureLayerInfo getLayerInfo() {
    return CoreArcGISFeatureLayerInfo.createCoreArcGISFeatureLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
  }

  public CoreRenderer getRenderer() {
    return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
  }

  public void setRenderer(CoreRenderer renderer) {
    nativeSetRenderer(getHandle(), (renderer != null ? renderer.getHandle() : 0));
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public CoreSymbol getSymbolOverride(CoreFeature feature) {
    return CoreSymbol.createFromHandle(nativeGetSymbolOverride(getHandle(), (feature != null ? feature.getHandle() : 0)));
  }

  /**
   * Each call asks native code for an iterator handle and wraps it with CoreIterator's factory.
   */
  public CoreIterator iterator() {
    return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
  }

  public void setSymbolOverride(CoreFeature feature, CoreSymbol symbol) {
    // A null feature or symbol is sent to native code as handle 0.
    nativeSetSymbolOverride(getHandle(), (feature != null ? feature.getHandle() : 0), (symbol != null ? symbol.getHandle() : 0));
  }

  public void dispose() {
    // Runs the subclass step before super.dispose, which unregisters both load callbacks and
    // destroys the native handle.
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureCollectionTable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // super.finalize is CoreFeatureTable.finalize, which performs the native release, so it sits
      // in finally and runs even if this class's step throws.
      super.finalize();
    }
  }

  private static native int nativeGetGeometryType(long handle);
  private static native long nativeCreateWithElement(long element);
  private static native long nativeCreateWithVectorGeometryTypeSpatialReferenceArg3Arg4(long vector, int geometryType, long spatialReference, boolean arg3, boolean arg4);
  private static native long nativeCreateWithVectorVector2(long vector, long vector2);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetLayerInfo(long handle);
  private static native long nativeGetRenderer(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeGetSymbolOverride(long handle, long feature);
  private static native long nativeIterator(long handle);
  private static native void nativeSetRenderer(long handle, long renderer);
  private static native void nativeSetSymbolOverride(long handle, long feature, long symbol);
}
