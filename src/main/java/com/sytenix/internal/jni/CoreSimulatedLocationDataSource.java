/*
 * Wraps a native simulated location source through the long handle kept by its
 * CoreLocationDataSource superclass. Each method passes getHandle() to one static native function
 * and, where a handle comes back, wraps it in a Java type, so the location list, current index and
 * iteration rate all live on the native side. Locations are loaded from a polyline, with or
 * without simulation parameters, and a null polyline or parameters object is sent as handle zero.
 */
package com.sytenix.internal.jni;



/**
 * A data source that moves along a polyline.
 */
public class CoreSimulatedLocationDataSource extends CoreLocationDataSource {


  public CoreSimulatedLocationDataSource() {
    // The superclass is first built through its no-argument constructor, and then mHandle is
    // filled with the newly created native object.
    mHandle = nativeCreate();
  }

  /**
   * Adopts an existing handle through the superclass constructor; the FromHandle factory below is
   * its only caller.
   */
  private CoreSimulatedLocationDataSource(final long handle) {
    super(handle);
  }

  public long getCurrentLocationIndex() {
    return nativeGetCurrentLocationIndex(getHandle());
  }

  public void setCurrentLocationIndex(final long index) {
    nativeSetCurrentLocationIndex(getHandle(), index);
  }

  public CoreVector getLocations() {
    return CoreVector.createCoreVectorFromHandle(nativeGetLocations(getHandle()));
  }

  public double getIterationRate() {
    return nativeGetIterationRate(getHandle());
  }

  public void setIterationRate(final double iterationRate) {
    nativeSetIterationRate(getHandle(), iterationRate);
  }

  public void setLocationsWithPolyline(final CorePolyline polyline) {
    // Null is turned into handle zero here, so a missing polyline reaches native code instead of
    // raising an exception in Java.
    nativeSetLocationsWithPolyline(getHandle(), (polyline != null ? polyline.getHandle() : 0));
  }

  public void setLocationsWithPolylineAndParameters(final CorePolyline polyline, final CoreSimulationParameters parameters) {
    nativeSetLocationsWithPolylineAndParameters(getHandle(), (polyline != null ? polyline.getHandle() : 0), (parameters != null ? parameters.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSimulatedLocationDataSource createCoreSimulatedLocationDataSourceFromHandle(final long handle) {
    CoreSimulatedLocationDataSource result = null;
    if (handle != 0) {
      result = new CoreSimulatedLocationDataSource(handle);
    }
    return result;
  }

  private static native long nativeCreate();
  private static native long nativeGetLocations(long handle);
  private static native long nativeGetCurrentLocationIndex(long handle);
  private static native void nativeSetCurrentLocationIndex(long handle, long index);
  private static native double nativeGetIterationRate(long handle);
  private static native void nativeSetIterationRate(long handle, double iterationRate);
  private static native void nativeSetLocationsWithPolyline(long handle, long polyline);
  private static native void nativeSetLocationsWithPolylineAndParameters(long handle, long polyline, long parameters);
}
