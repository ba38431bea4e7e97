/*
 * Holds a handle to a native route parameters object and forwards each getter, setter and clear
 * call to a static native method, passing mHandle as the first argument. Values cross the boundary
 * in three forms. Primitives and strings go as they are, enums go as ints through getValue and
 * fromValue, and wrapped objects go as their own handles, with null sent as 0. Returned object
 * handles are turned back into wrappers through each type's factory method. Once dispose, close or
 * the finalizer has run, mHandle is 0, and any later call passes 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native route parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRouteParameters implements Closeable {
  static {
    // Class initialization runs this before any constructor or static method of this class, so the
    // environment is set up before the first native call made through it.
    ArcGISEnvironment.initialize();
  }

  /**
   * Address of the native object, where 0 means there is no object: either none was assigned or
   * disposeInner has released it. Because it is protected, code in this package and subclasses can
   * read or assign it directly.
   */
  protected long mHandle;

  /**
   * The first disposeInner call sets this to true. compareAndSet makes the release happen once
   * even if close, dispose and the finalizer race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates a new native object that this wrapper owns. It must later be released through close or
   * dispose, or else it is left to the finalizer.
   */
  public CoreRouteParameters() {
    mHandle = nativeCreate();
  }

  /**
   * Stores the given handle with no native call. It is reached only through
   * createCoreRouteParametersFromHandle, which has already ruled out 0.
   */
  private CoreRouteParameters(long handle) {
    mHandle = handle;
  }

  /**
   * Returns null for handle 0 and an owning wrapper otherwise, so a native call that yields 0
   * surfaces as null. For example, clone() gives null when nativeClone returns 0. Two wrappers
   * over the same handle would each call nativeDestroy on it.
   */
  public static CoreRouteParameters createCoreRouteParametersFromHandle(long handle) {
    CoreRouteParameters result = null;
    if (handle != 0) {
      result = new CoreRouteParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Converts the native vector handle into a CoreVector through that class's factory. This object
   * keeps no reference to the result.
   */
  public CoreVector getAccumulateAttributeNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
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

  public void clearStops() {
    nativeClearStops(getHandle());
  }

  /**
   * Wraps the handle returned by nativeClone in a separate wrapper with its own dispose flag, so
   * it must be closed independently of this one. It overrides Object.clone with a public signature
   * that declares no checked exception.
   */
  public CoreRouteParameters clone() {
    return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeClone(getHandle()));
  }

  /**
   * CoreUnitSystem.fromValue maps the native int to an enum, and setDirectionsDistanceUnits does
   * the reverse with getValue.
   */
  public CoreUnitSystem getDirectionsDistanceUnits() {
    return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
  }

  public String getDirectionsLanguage() {
    return nativeGetDirectionsLanguage(getHandle());
  }

  public CoreDirectionsStyle getDirectionsStyle() {
    return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
  }

  public boolean getFindBestSequence() {
    return nativeGetFindBestSequence(getHandle());
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public boolean getPreserveFirstStop() {
    return nativeGetPreserveFirstStop(getHandle());
  }

  public boolean getPreserveLastStop() {
    return nativeGetPreserveLastStop(getHandle());
  }

  public boolean getReturnDirections() {
    return nativeGetReturnDirections(getHandle());
  }

  public boolean getReturnPointBarriers() {
    return nativeGetReturnPointBarriers(getHandle());
  }

  public boolean getReturnPolygonBarriers() {
    return nativeGetReturnPolygonBarriers(getHandle());
  }

  public boolean getReturnPolylineBarriers() {
    return nativeGetReturnPolylineBarriers(getHandle());
  }

  public boolean getReturnRoutes() {
    return nativeGetReturnRoutes(getHandle());
  }

  public boolean getReturnStops() {
    return nativeGetReturnStops(getHandle());
  }

  public CoreRouteShapeType getRouteShapeType() {
    return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
  }

  public String getSearchWhereClause(String sourceName) {
    return nativeGetSearchWhereClause(getHandle(), sourceName);
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  public CoreTravelMode getTravelMode() {
    return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetTravelMode(getHandle()));
  }

  /**
   * A null unitSystem throws NullPointerException at getValue before any native call. The same
   * holds for setDirectionsStyle and setRouteShapeType.
   */
  public void setDirectionsDistanceUnits(CoreUnitSystem unitSystem) {
    nativeSetDirectionsDistanceUnits(getHandle(), unitSystem.getValue());
  }

  public void setDirectionsLanguage(String value) {
    nativeSetDirectionsLanguage(getHandle(), value);
  }

  public void setDirectionsStyle(CoreDirectionsStyle directionsStyle) {
    nativeSetDirectionsStyle(getHandle(), directionsStyle.getValue());
  }

  public void setFindBestSequence(boolean value) {
    nativeSetFindBestSequence(getHandle(), value);
  }

  /**
   * Only the handle of spatialReference is passed, with null sent as 0. The Java wrapper is not
   * kept here, so its lifetime stays with the caller.
   */
  public void setOutputSpatialReference(CoreSpatialReference spatialReference) {
    nativeSetOutputSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  /**
   * Sends the vector's handle, or 0 for null, as the point barriers. The matching WithFeatureTable
   * setter takes a feature table and query parameters instead.
   */
  public void setPointBarriers(CoreVector vector) {
    nativeSetPointBarriers(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  /**
   * Each argument is converted on its own, so one may arrive as 0 while the other is a live
   * handle.
   */
  public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable, CoreQueryParameters queryParameters) {
    nativeSetPointBarriersWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
  }

  public void setPolygonBarriers(CoreVector vector) {
    nativeSetPolygonBarriers(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable, CoreQueryParameters queryParameters) {
    nativeSetPolygonBarriersWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
  }

  public void setPolylineBarriers(CoreVector vector) {
    nativeSetPolylineBarriers(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable, CoreQueryParameters queryParameters) {
    nativeSetPolylineBarriersWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
  }

  public void setPreserveFirstStop(boolean value) {
    nativeSetPreserveFirstStop(getHandle(), value);
  }

  public void setPreserveLastStop(boolean value) {
    nativeSetPreserveLastStop(getHandle(), value);
  }

  public void setReturnDirections(boolean value) {
    nativeSetReturnDirections(getHandle(), value);
  }

  public void setReturnPointBarriers(boolean value) {
    nativeSetReturnPointBarriers(getHandle(), value);
  }

  public void setReturnPolygonBarriers(boolean value) {
    nativeSetReturnPolygonBarriers(getHandle(), value);
  }

  public void setReturnPolylineBarriers(boolean value) {
    nativeSetReturnPolylineBarriers(getHandle(), value);
  }

  public void setReturnRoutes(boolean value) {
    nativeSetReturnRoutes(getHandle(), value);
  }

  public void setReturnStops(boolean value) {
    nativeSetReturnStops(getHandle(), value);
  }

  public void setRouteShapeType(CoreRouteShapeType routeShapeType) {
    nativeSetRouteShapeType(getHandle(), routeShapeType.getValue());
  }

  /**
   * Both strings are passed through unchanged, null included. sourceName is the same key that
   * getSearchWhereClause takes.
   */
  public void setSearchWhereClause(String sourceName, String searchWhereClause) {
    nativeSetSearchWhereClause(getHandle(), sourceName, searchWhereClause);
  }

  public void setStartTime(CoreDateTime dateTime) {
    nativeSetStartTime(getHandle(), (dateTime != null ? dateTime.getHandle() : 0));
  }

  /**
   * Follows the same handle-or-0 rule as the barrier setters, and setStopsWithFeatureTable is the
   * feature-table form.
   */
  public void setStops(CoreVector vector) {
    nativeSetStops(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  public void setStopsWithFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable, CoreQueryParameters queryParameters) {
    nativeSetStopsWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0), (queryParameters != null ? queryParameters.getHandle() : 0));
  }

  public void setTravelMode(CoreTravelMode travelMode) {
    nativeSetTravelMode(getHandle(), (travelMode != null ? travelMode.getHandle() : 0));
  }

  /**
   * Lets the wrapper be used in try-with-resources, with the same effect as dispose.
   */
  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Shared release path for close, dispose and finalize.
   */
  private void disposeInner() {
    // Only the first caller wins the flag. Later calls, such as a finalizer running after close,
    // skip the whole block.
    if (mDisposed.compareAndSet(false, true)) {
      // Skips the native call when there is no object behind the handle.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed after release, so later getHandle calls return 0 rather than the freed address.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Catches Exception but not Error, and prints it to standard error. A failure during release
    // therefore does not prevent super.finalize in the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRouteParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Every native method is static and takes the handle explicitly, so the native side needs no
   * reference to this Java object. Object-typed values travel as long handles and enums as ints.
   */
  private static native String nativeGetDirectionsLanguage(long handle);
  private static native String nativeGetSearchWhereClause(long handle, String sourceName);
  private static native boolean nativeGetFindBestSequence(long handle);
  private static native boolean nativeGetPreserveFirstStop(long handle);
  private static native boolean nativeGetPreserveLastStop(long handle);
  private static native boolean nativeGetReturnDirections(long handle);
  private static native boolean nativeGetReturnPointBarriers(long handle);
  private static native boolean nativeGetReturnPolygonBarriers(long handle);
  private static native boolean nativeGetReturnPolylineBarriers(long handle);
  private static native boolean nativeGetReturnRoutes(long handle);
  private static native boolean nativeGetReturnStops(long handle);
  private static native int nativeGetDirectionsDistanceUnits(long handle);
  private static native int nativeGetDirectionsStyle(long handle);
  private static native int nativeGetRouteShapeType(long handle);
  private static native long nativeClone(long handle);
  /**
   * The only native entry here that takes no handle; the public constructor uses it.
   */
  private static native long nativeCreate();
  private static native long nativeGetAccumulateAttributeNames(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native long nativeGetTravelMode(long handle);
  private static native void nativeClearPointBarriers(long handle);
  private static native void nativeClearPolygonBarriers(long handle);
  private static native void nativeClearPolylineBarriers(long handle);
  private static native void nativeClearStops(long handle);
  /**
   * Called only from disposeInner, so it runs at most once per wrapper.
   */
  private static native void nativeDestroy(long handle);
  private static native long nativeGetStartTime(long handle);
  private static native void nativeSetDirectionsDistanceUnits(long handle, int unitSystem);
  private static native void nativeSetDirectionsLanguage(long handle, String value);
  private static native void nativeSetDirectionsStyle(long handle, int directionsStyle);
  private static native void nativeSetFindBestSequence(long handle, boolean value);
  private static native void nativeSetOutputSpatialReference(long handle, long spatialReference);
  private static native void nativeSetPointBarriers(long handle, long vector);
  private static native void nativeSetPointBarriersWithFeatureTable(long handle, long arcGISFeatureTable, long queryParameters);
  private static native void nativeSetPolygonBarriers(long handle, long vector);
  private static native void nativeSetPolygonBarriersWithFeatureTable(long handle, long arcGISFeatureTable, long queryParameters);
  private static native void nativeSetPolylineBarriers(long handle, long vector);
  private static native void nativeSetPolylineBarriersWithFeatureTable(long handle, long arcGISFeatureTable, long queryParameters);
  private static native void nativeSetPreserveFirstStop(long handle, boolean value);
  private static native void nativeSetPreserveLastStop(long handle, boolean value);
  private static native void nativeSetReturnDirections(long handle, boolean value);
  private static native void nativeSetReturnPointBarriers(long handle, boolean value);
  private static native void nativeSetReturnPolygonBarriers(long handle, boolean value);
  private static native void nativeSetReturnPolylineBarriers(long handle, boolean value);
  private static native void nativeSetReturnRoutes(long handle, boolean value);
  private static native void nativeSetReturnStops(long handle, boolean value);
  private static native void nativeSetRouteShapeType(long handle, int routeShapeType);
  private static native void nativeSetSearchWhereClause(long handle, String sourceName, String searchWhereClause);
  private static native void nativeSetStartTime(long handle, long dateTime);
  private static native void nativeSetStops(long handle, long vector);
  private static native void nativeSetStopsWithFeatureTable(long handle, long arcGISFeatureTable, long queryParameters);
  private static native void nativeSetTravelMode(long handle, long travelMode);
}
