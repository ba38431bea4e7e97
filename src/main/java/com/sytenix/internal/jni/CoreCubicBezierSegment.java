/*
 * Creates and reads a native cubic Bezier segment. The constructor passes the handles of the start
 * point, both control points, the end point and a spatial reference to native code, and stores the
 * returned handle in the mHandle that CoreSegment declares. The getters wrap the control-point
 * handles that native code returns.
 */
package com.sytenix.internal.jni;



/**
 * A cubic Bezier curve segment.
 */
public class CoreCubicBezierSegment extends CoreSegment {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreCubicBezierSegment() {
  }

  public CoreCubicBezierSegment(final CorePoint startPoint, final CorePoint controlPoint1, final CorePoint controlPoint2, final CorePoint endPoint, final CoreSpatialReference spatialReference) {
    // A null argument is sent as handle 0, so native code decides how a missing point or spatial
    // reference is handled.
    mHandle = nativeCreate((startPoint != null ? startPoint.getHandle() : 0), (controlPoint1 != null ? controlPoint1.getHandle() : 0), (controlPoint2 != null ? controlPoint2.getHandle() : 0), (endPoint != null ? endPoint.getHandle() : 0), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CorePoint getControlPoint1() {
    // Gives null when native code returns handle 0; otherwise each call builds a new CorePoint
    // wrapper around the returned handle.
    return CorePoint.createCorePointFromHandle(nativeGetControlPoint1(getHandle()));
  }

  public CorePoint getControlPoint2() {
    return CorePoint.createCorePointFromHandle(nativeGetControlPoint2(getHandle()));
  }

  public static CoreCubicBezierSegment createCoreCubicBezierSegmentFromHandle(final long handle) {
    CoreCubicBezierSegment result = null;
    if (handle != 0) {
      result = new CoreCubicBezierSegment();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long startPoint, long controlPoint1, long controlPoint2, long endPoint, long spatialReference);
  private static native long nativeGetControlPoint1(long handle);
  private static native long nativeGetControlPoint2(long handle);
}
