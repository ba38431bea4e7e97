/*
 * Builds native straight segments and keeps their handles in the inherited mHandle. A segment can
 * come from two points, from 2D or 3D end coordinates, or from a start point, an angle in radians
 * and a length. Every path turns a null argument into handle 0 before the native call.
 */
package com.sytenix.internal.jni;



/**
 * A straight segment.
 */
public class CoreLineSegment extends CoreSegment {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreLineSegment() {
  }

  public CoreLineSegment(final CorePoint startPoint, final CorePoint endPoint, final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate((startPoint != null ? startPoint.getHandle() : 0), (endPoint != null ? endPoint.getHandle() : 0), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CoreLineSegment(final double xStart, final double yStart, final double xEnd, final double yEnd, final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate2(xStart, yStart, xEnd, yEnd, (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CoreLineSegment(final double xStart, final double yStart, final double zStart, final double xEnd, final double yEnd, final double zEnd, final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate3(xStart, yStart, zStart, xEnd, yEnd, zEnd, (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  /**
   * Goes through createCoreLineSegmentFromHandle, so a zero handle from the native call comes back
   * as null rather than as a wrapper over handle 0.
   */
  public static CoreLineSegment createLineAtAngleFromStartPoint(final CorePoint startPoint, final double angleRadians, final double length) {
    return CoreLineSegment.createCoreLineSegmentFromHandle(nativeCreateLineAtAngleFromStartPoint((startPoint != null ? startPoint.getHandle() : 0), angleRadians, length));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLineSegment createCoreLineSegmentFromHandle(final long handle) {
    CoreLineSegment result = null;
    if (handle != 0) {
      // The no-argument constructor is used because each other constructor here calls a native
      // create, which would make a second native object.
      result = new CoreLineSegment();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long startPoint, long endPoint, long spatialReference);
  private static native long nativeCreate2(double xStart, double yStart, double xEnd, double yEnd, long spatialReference);
  private static native long nativeCreate3(double xStart, double yStart, double zStart, double xEnd, double yEnd, double zEnd, long spatialReference);
  private static native long nativeCreateLineAtAngleFromStartPoint(long startPoint, double angleRadians, double length);
}
