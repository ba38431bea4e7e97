/*
 * Creates a native builder seeded with either an existing polygon or a spatial reference, and can
 * produce a polyline from the builder's handle. The factory wraps a handle that already exists and
 * gives null for 0.
 */
package com.sytenix.internal.jni;



/**
 * Builds a polygon.
 */
public class CorePolygonBuilder extends CoreMultipartBuilder {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CorePolygonBuilder() {
  }

  public CorePolygonBuilder(final CorePolygon polygon) {
    // Both constructors take one object that becomes a long, so the two native calls need distinct
    // names, nativeCreate and nativeCreate2. A null argument becomes handle 0.
    mHandle = nativeCreate((polygon != null ? polygon.getHandle() : 0));
  }

  public CorePolygonBuilder(final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate2((spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CorePolyline toPolyline() {
    return CorePolyline.createCorePolylineFromHandle(nativeToPolyline(getHandle()));
  }

  public static CorePolygonBuilder createCorePolygonBuilderFromHandle(final long handle) {
    CorePolygonBuilder result = null;
    if (handle != 0) {
      result = new CorePolygonBuilder();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long polygon);
  private static native long nativeCreate2(long spatialReference);
  private static native long nativeToPolyline(long handle);
}
