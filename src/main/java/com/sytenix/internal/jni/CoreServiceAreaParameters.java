/*
 * Collects the inputs of a native service area solve. These are facilities and three kinds of
 * barriers, each given either as a vector or as a feature table with a query, plus cutoffs, output
 * geometry choices, travel mode, direction, start time and search clauses per source. Every
 * accessor passes mHandle to a static native method; object results are wrapped through their
 * types' factories and enums pass through fromValue and getValue. Null object arguments are sent
 * as handle 0. The handle is set by the factory, which clone also uses, and is destroyed once by
 * disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service area parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceAreaParameters implements Closeable {
  static {
    // Runs once at class initialization, before any native method of this class can be reached.
    ArcGISEnvironment.initialize();
  }

  /**
   * 0 until the factory assigns a handle, and 0 again after disposal.
   */
  protected long mHandle;

  /**
   * Set on the first disposal and never reset.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Public, but creates no native object: an instance built this way has mHandle 0 until a handle
   * is assigned, and here only the factory does that.
   */
  public CoreServiceAreaParameters() {
  }

  /**
   * Handle 0 gives null. Any other handle is owned by the new wrapper and released when that
   * wrapper is disposed or finalized.
   */
  public static CoreServiceAreaParameters createCoreServiceAreaParametersFromHandle(long handle) {
    CoreServiceAreaParameters result = null;
    if (handle != 0) {
      result = new CoreServiceAreaParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreVector getAccumulateAttributeNames() {
    // Each call goes to native code again, since this class caches nothing on the Java side.
    return CoreVector.createCoreVectorFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
  }

  public CoreVector getDefaultImpedanceCutoffs() {
    return CoreVector.createCoreVectorFromHandle(nativeGetDefaultImpedanceCutoffs(getHandle()));
  }

  public CoreServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
    // fromValue maps the native integer to the enum, and the matching setter sends it back through
    // getValue.
    return CoreServiceAreaPolygonCutoffGeometry.fromValue(nativeGetGeometryAtCutoff(getHandle()));
  }

  public CoreServiceAreaOverlapGeometry getGeometryAtOverlap() {
    return CoreServiceAreaOverlapGeometry.fromValue(nativeGetGeometryAtOverlap(getHandle()));
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public double getPolygonBufferDistance() {
    return nativeGetPolygonBufferDistance(getHandle());
  }

  public CoreServiceAreaPolygonDetail getPolygonDetail() {
    return CoreServiceAreaPolygonDetail.fromValue(nativeGetPolygonDetail(getHandle()));
  }

  public boolean getReturnPointBarriers() {
    return nativeGetReturnPointBarriers(getHandle());
  }

  public boolean getReturnPolygonBarriers() {
    return nativeGetReturnPolygonBarriers(getHandle());
  }

  public boolean getReturnPolygons() {
    return nativeGetReturnPolygons(getHandle());
  }

  public boolean getReturnPolylineBarriers() {
    return nativeGetReturnPolylineBarriers(getHandle());
  }

  public boolean getReturnPolylines() {
    return nativeGetReturnPolylines(getHandle());
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  public CoreTravelDirection getTravelDirection() {
    return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
  }

  public CoreTravelMode getTravelMode() {
    return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetTravelMode(getHandle()));
  }

  public void setGeometryAtCutoff(CoreServiceAreaPolygonCutoffGeometry serviceAreaPolygonCutoffGeometry) {
    // getValue is called on the argument first, so a null argument throws NullPointerException
    // before native code is reached.
    nativeSetGeometryAtCutoff(getHandle(), serviceAreaPolygonCutoffGeometry.getValue());
  }

  public void setGeometryAtOverlap(CoreServiceAreaOverlapGeometry serviceAreaOverlapGeometry) {
    // Follows the same rule as setGeometryAtCutoff: a null enum fails on getValue.
    nativeSetGeometryAtOverlap(getHandle(), serviceAreaOverlapGeometry.getValue());
  }

  public void setOutputSpatialReference(CoreSpatialReference spatialReference) {
    // A null spatial reference is sent as handle 0.
    nativeSetOutputSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public void setPolygonBufferDistance(double value) {
    nativeSetPolygonBufferDistance(getHandle(), value);
  }

  public void setPolygonDetail(CoreServiceAreaPolygonDetail serviceAreaPolygonDetail) {
    // A null detail throws NullPointerException from getValue.
    nativeSetPolygonDetail(getHandle(), serviceAreaPolygonDetail.getValue());
  }

  public void setReturnPointBarriers(boolean value) {
    nativeSetReturnPointBarriers(getHandle(), value);
  }

  public void setReturnPolygonBarriers(boolean value) {
    nativeSetReturnPolygonBarriers(getHandle(), value);
  }

  public void setReturnPolygons(boolean value) {
    nativeSetReturnPolygons(getHandle(), value);
  }

  public void setReturnPolylineBarriers(boolean value) {
    nativeSetReturnPolylineBarriers(getHandle(), value);
  }

  public void setReturnPolylines(boolean value) {
    nativeSetReturnPolylines(getHandle(), value);
  }

  public void setTravelDirection(CoreTravelDirection travelDirection) {
    // A null direction throws NullPointerException from getValue.
    nativeSetTravelDirection(getHandle(), travelDirection.getValue());
  }

  public void setTravelMode(CoreTravelMode travelMode) {
    // A null travel mode is sent as handle 0.
    nativeSetTravelMode(getHandle(), (travelMode != null ? travelMode.getHandle() : 0));
  }

  public void clearFacilities() {
    // The clear happens in native code only, because the Java wrapper holds no copy of the
    // facilities to update.
    nativeClearFacilities(getHandle());
  }

  public void clearPointBarriers() {
    nativeClearPointBarriers(getHandle());
  }

  public void clearPolygonBarriers() {
    nativeClearPolygonBarriers(getHandle());
  }

  public void clearPolylineBarriers() {
    nativeClearPolylineBarriers(getHandle());
  }

  public CoreServiceAreaParameters clone() {
    // A 0 handle from native cloning gives null. Otherwise the copy has its own wrapper and is
    // disposed separately from this one.
    return CoreServiceAreaParameters.createCoreServiceAreaParametersFromHandle(nativeClone(getHandle()));
  }

  public String getSearchWhereClause(String sourceName) {
    // Looks up the clause by sourceName, the same key that setSearchWhereClause takes.
    return nativeGetSearchWhereClause(getHandle(), sourceName);
  }

  public void setFacilities(CoreVector vector) {
    // The vector form of the facilities input; a null vector is sent as handle 0.
    nativeSetFacilities(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  public void setFacilitiesWithFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable, CoreQueryParameters queryParameters) {
    // The feature-table form. Each null argument is replaced by handle 0 on its own, so the table
    // and the query can be left out separately.
    nativeSetFacilitiesWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
  }

  public void setPointBarriers(CoreVector vector) {
    // The vector form for point barriers, with the same null-to-0 rule as setFacilities.
    nativeSetPointBarriers(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable, CoreQueryParameters queryParameters) {
    // The feature-table form for point barriers, with each null argument sent as 0 on its own.
    nativeSetPointBarriersWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
  }

  public void setPolygonBarriers(CoreVector vector) {
    // The vector form for polygon barriers; a null vector becomes handle 0.
    nativeSetPolygonBarriers(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable, CoreQueryParameters queryParameters) {
    // The feature-table form for polygon barriers; a null table or query becomes 0 on its own.
    nativeSetPolygonBarriersWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
  }

  public void setPolylineBarriers(CoreVector vector) {
    // The vector form for polyline barriers; a null vector becomes handle 0.
    nativeSetPolylineBarriers(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable, CoreQueryParameters queryParameters) {
    // The feature-table form for polyline barriers; a null table or query becomes 0 on its own.
    nativeSetPolylineBarriersWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
  }

  public void setSearchWhereClause(String sourceName, String searchWhereClause) {
    nativeSetSearchWhereClause(getHandle(), sourceName, searchWhereClause);
  }

  public void setStartTime(CoreDateTime dateTime) {
    // A null date-time is sent as handle 0.
    nativeSetStartTime(getHandle(), (dateTime != null ? dateTime.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller passes compareAndSet, so nativeDestroy runs at most once even if close
    // and the finalizer race. Clearing mHandle makes later calls send 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Anything of type Exception is printed rather than thrown, so finalization goes on into
      // super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * The native entry points are static and take the handle explicitly, so each call site passes
   * getHandle(), which is 0 after disposal.
   */
  private static native String nativeGetSearchWhereClause(long handle, String sourceName);
  private static native boolean nativeGetReturnPointBarriers(long handle);
  private static native boolean nativeGetReturnPolygonBarriers(long handle);
  private static native boolean nativeGetReturnPolygons(long handle);
  private static native boolean nativeGetReturnPolylineBarriers(long handle);
  private static native boolean nativeGetReturnPolylines(long handle);
  private static native double nativeGetPolygonBufferDistance(long handle);
  private static native int nativeGetGeometryAtCutoff(long handle);
  private static native int nativeGetGeometryAtOverlap(long handle);
  private static native int nativeGetPolygonDetail(long handle);
  private static native int nativeGetTravelDirection(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeGetAccumulateAttributeNames(long handle);
  private static native long nativeGetDefaultImpedanceCutoffs(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native long nativeGetStartTime(long handle);
  private static native long nativeGetTravelMode(long handle);
  private static native void nativeClearFacilities(long handle);
  private static native void nativeClearPointBarriers(long handle);
  private static native void nativeClearPolygonBarriers(long handle);
  private static native void nativeClearPolylineBarriers(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetFacilities(long handle, long vector);
  private static native void nativeSetFacilitiesWithFeatureTable(long handle, long arcGISFeatureTable, long queryParameters);
  private static native void nativeSetGeometryAtCutoff(long handle, int serviceAreaPolygonCutoffGeometry);
  private static native void nativeSetGeometryAtOverlap(long handle, int serviceAreaOverlapGeometry);
  private static native void nativeSetOutputSpatialReference(long handle, long spatialReference);
  private static native void nativeSetPointBarriers(long handle, long vector);
  private static native void nativeSetPointBarriersWithFeatureTable(long handle, long arcGISFeatureTable, long queryParameters);
  private static native void nativeSetPolygonBarriers(long handle, long vector);
  private static native void nativeSetPolygonBarriersWithFeatureTable(long handle, long arcGISFeatureTable, long queryParameters);
  private static native void nativeSetPolygonBufferDistance(long handle, double value);
  private static native void nativeSetPolygonDetail(long handle, int serviceAreaPolygonDetail);
  private static native void nativeSetPolylineBarriers(long handle, long vector);
  private static native void nativeSetPolylineBarriersWithFeatureTable(long handle, long arcGISFeatureTable, long queryParameters);
  private static native void nativeSetReturnPointBarriers(long handle, boolean value);
  private static native void nativeSetReturnPolygonBarriers(long handle, boolean value);
  private static native void nativeSetReturnPolygons(long handle, boolean value);
  private static native void nativeSetReturnPolylineBarriers(long handle, boolean value);
  private static native void nativeSetReturnPolylines(long handle, boolean value);
  private static native void nativeSetSearchWhereClause(long handle, String sourceName, String searchWhereClause);
  private static native void nativeSetStartTime(long handle, long dateTime);
  private static native void nativeSetTravelDirection(long handle, int travelDirection);
  private static native void nativeSetTravelMode(long handle, long travelMode);
}
