/*
 * Creates a native polygon from either a part collection or a point collection, wraps existing
 * handles, and converts the polygon to a polyline through its handle.
 */
package com.sytenix.internal.jni;



/**
 * A polygon geometry.
 */
public class CorePolygon extends CoreMultipart {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CorePolygon() {
  }

  public CorePolygon(final CoreMutablePartCollection parts) {
    // A null collection reaches nativeCreate as handle 0 instead of raising an exception here.
    mHandle = nativeCreate((parts != null ? parts.getHandle() : 0));
  }

  public CorePolygon(final CoreMutablePointCollection points) {
    mHandle = nativeCreate2((points != null ? points.getHandle() : 0));
  }

  public CorePolyline toPolyline() {
    // A zero handle returned by the native conversion gives null rather than a wrapper.
    return CorePolyline.createCorePolylineFromHandle(nativeToPolyline(getHandle()));
  }

  public static CorePolygon createCorePolygonFromHandle(final long handle) {
    CorePolygon result = null;
    if (handle != 0) {
      result = new CorePolygon();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long parts);
  private static native long nativeCreate2(long points);
  private static native long nativeToPolyline(long handle);
}
