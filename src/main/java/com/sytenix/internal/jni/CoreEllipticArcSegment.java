/*
 * Creates and reads elliptic arc segments held as native handles in the inherited mHandle. Two
 * constructors build a segment either from a center, rotation, axes and angles or from start and
 * end points with two arc flags. Two static factories build circular arcs from a center and radius
 * or from three points. Every object argument is passed as its handle, with null sent as zero, and
 * every getter forwards mHandle to a static native method, wrapping a returned point handle in
 * CorePoint.
 */
package com.sytenix.internal.jni;



/**
 * An elliptic arc segment.
 */
public class CoreEllipticArcSegment extends CoreSegment {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreEllipticArcSegment() {
  }

  /**
   * Angles, axis length and ratio go to native code unchanged; nothing is validated on the Java
   * side.
   */
  public CoreEllipticArcSegment(final CorePoint centerPoint, final double rotationAngle, final double semiMajorAxis, final double minorMajorRatio, final double startAngle, final double centralAngle, final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate((centerPoint != null ? centerPoint.getHandle() : 0), rotationAngle, semiMajorAxis, minorMajorRatio, startAngle, centralAngle, (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  /**
   * isMinor and isCounterClockwise are forwarded unchanged to native code along with the end
   * points, rotation and axis values.
   */
  public CoreEllipticArcSegment(final CorePoint startPoint, final CorePoint endPoint, final double rotationAngle, final boolean isMinor, final boolean isCounterClockwise, final double semiMajorAxis, final double minorMajorRatio, final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate2((startPoint != null ? startPoint.getHandle() : 0), (endPoint != null ? endPoint.getHandle() : 0), rotationAngle, isMinor, isCounterClockwise, semiMajorAxis, minorMajorRatio, (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  /**
   * Unlike the constructors, the static factories go through
   * createCoreEllipticArcSegmentFromHandle, so a zero native result gives null instead of an
   * object with a zero handle.
   */
  public static CoreEllipticArcSegment createCircularEllipticArcWithCenterRadiusAndAngles(final CorePoint centerPoint, final double radius, final double startAngle, final double centralAngle, final CoreSpatialReference spatialReference) {
    return CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(nativeCreateCircularEllipticArcWithCenterRadiusAndAngles((centerPoint != null ? centerPoint.getHandle() : 0), radius, startAngle, centralAngle, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  /**
   * Three point handles are forwarded, any null one as zero, and the result is wrapped the same
   * way as in the radius form.
   */
  public static CoreEllipticArcSegment createCircularEllipticArcWithStartEndAndInterior(final CorePoint startPoint, final CorePoint endPoint, final CorePoint interiorPoint, final CoreSpatialReference spatialReference) {
    return CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(nativeCreateCircularEllipticArcWithStartEndAndInterior((startPoint != null ? startPoint.getHandle() : 0), (endPoint != null ? endPoint.getHandle() : 0), (interiorPoint != null ? interiorPoint.getHandle() : 0), (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public CorePoint getCenterPoint() {
    // The center comes back as a native point handle wrapped by CorePoint's factory.
    return CorePoint.createCorePointFromHandle(nativeGetCenterPoint(getHandle()));
  }

  public double getCentralAngle() {
    return nativeGetCentralAngle(getHandle());
  }

  public double getEndAngle() {
    return nativeGetEndAngle(getHandle());
  }

  public double getMinorMajorRatio() {
    return nativeGetMinorMajorRatio(getHandle());
  }

  public double getRotationAngle() {
    return nativeGetRotationAngle(getHandle());
  }

  public double getSemiMajorAxis() {
    return nativeGetSemiMajorAxis(getHandle());
  }

  /**
   * Read from native code, not computed here from the semi-major axis and the ratio.
   */
  public double getSemiMinorAxis() {
    return nativeGetSemiMinorAxis(getHandle());
  }

  public double getStartAngle() {
    return nativeGetStartAngle(getHandle());
  }

  /**
   * The flag is read from the native segment, not derived in Java from the ratio.
   */
  public boolean getIsCircular() {
    return nativeGetIsCircular(getHandle());
  }

  public boolean getIsCounterClockwise() {
    return nativeGetIsCounterClockwise(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreEllipticArcSegment createCoreEllipticArcSegmentFromHandle(final long handle) {
    CoreEllipticArcSegment result = null;
    if (handle != 0) {
      // The protected constructor creates no native object, so the handle assigned next is the
      // only one this wrapper holds.
      result = new CoreEllipticArcSegment();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Each create function returns a native handle that the calling constructor or factory stores.
   */
  private static native long nativeCreate(long centerPoint, double rotationAngle, double semiMajorAxis, double minorMajorRatio, double startAngle, double centralAngle, long spatialReference);
  private static native long nativeCreate2(long startPoint, long endPoint, double rotationAngle, boolean isMinor, boolean isCounterClockwise, double semiMajorAxis, double minorMajorRatio, long spatialReference);
  private static native long nativeCreateCircularEllipticArcWithCenterRadiusAndAngles(long centerPoint, double radius, double startAngle, double centralAngle, long spatialReference);
  private static native long nativeCreateCircularEllipticArcWithStartEndAndInterior(long startPoint, long endPoint, long interiorPoint, long spatialReference);
  private static native long nativeGetCenterPoint(long handle);
  private static native double nativeGetCentralAngle(long handle);
  private static native double nativeGetEndAngle(long handle);
  private static native double nativeGetMinorMajorRatio(long handle);
  private static native double nativeGetRotationAngle(long handle);
  private static native double nativeGetSemiMajorAxis(long handle);
  private static native double nativeGetSemiMinorAxis(long handle);
  private static native double nativeGetStartAngle(long handle);
  private static native boolean nativeGetIsCircular(long handle);
  private static native boolean nativeGetIsCounterClockwise(long handle);
}
