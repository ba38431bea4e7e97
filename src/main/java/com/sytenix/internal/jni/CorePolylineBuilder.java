/*
 * Creates a native polyline builder from an existing polyline or a spatial reference, passing null
 * arguments as handle 0, and wraps handles that already exist.
 */
package com.sytenix.internal.jni;



/**
 * Builds a polyline.
 */
public class CorePolylineBuilder extends CoreMultipartBuilder {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CorePolylineBuilder() {
  }

  public CorePolylineBuilder(final CorePolyline polyline) {
    mHandle = nativeCreate((polyline != null ? polyline.getHandle() : 0));
  }

  public CorePolylineBuilder(final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate2((spatialReference != null ? spatialReference.getHandle() : 0));
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper takes the handle as given, with no native
   * call.
   */
  public static CorePolylineBuilder createCorePolylineBuilderFromHandle(final long handle) {
    CorePolylineBuilder result = null;
    if (handle != 0) {
      result = new CorePolylineBuilder();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long polyline);
  private static native long nativeCreate2(long spatialReference);
}
