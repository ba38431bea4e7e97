/*
 * Builds a native multipoint, starting either from an existing multipoint or from a spatial
 * reference alone, and reads or replaces its mutable point collection by handle.
 */
package com.sytenix.internal.jni;



/**
 * Builds a multipoint.
 */
public class CoreMultipointBuilder extends CoreGeometryBuilder {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreMultipointBuilder() {
  }

  public CoreMultipointBuilder(final CoreMultipoint multipoint) {
    // The two constructors call different native entry points, nativeCreate and nativeCreate2, and
    // a null argument to either is sent as 0.
    mHandle = nativeCreate((multipoint != null ? multipoint.getHandle() : 0));
  }

  public CoreMultipointBuilder(final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate2((spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CoreMutablePointCollection getPoints() {
    return CoreMutablePointCollection.createCoreMutablePointCollectionFromHandle(nativeGetPoints(getHandle()));
  }

  /**
   * Passing null sends handle 0 to the native setter.
   */
  public void setPoints(final CoreMutablePointCollection points) {
    nativeSetPoints(getHandle(), (points != null ? points.getHandle() : 0));
  }

  /**
   * Zero gives null; otherwise the handle is adopted by the new wrapper.
   */
  public static CoreMultipointBuilder createCoreMultipointBuilderFromHandle(final long handle) {
    CoreMultipointBuilder result = null;
    if (handle != 0) {
      result = new CoreMultipointBuilder();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long multipoint);
  private static native long nativeCreate2(long spatialReference);
  private static native long nativeGetPoints(long handle);
  private static native void nativeSetPoints(long handle, long points);
}
