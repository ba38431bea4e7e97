/*
 * Creates and reads envelope geometries held as native handles in the inherited mHandle. Five
 * constructors and two static factories build an envelope from corner points, from a center with
 * width, height and optional depth, or from coordinate bounds with optional z and m ranges. Each
 * one forwards to its own native create function, with null objects passed as zero. All getters
 * forward mHandle to native code, so the center, the size and each bound are read from the native
 * envelope rather than stored in Java.
 */
package com.sytenix.internal.jni;



/**
 * An envelope geometry: a rectangle with optional z and m ranges.
 */
public class CoreEnvelope extends CoreGeometry {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreEnvelope() {
  }

  /**
   * The two corners are passed as handles; a null corner goes to native code as zero.
   */
  public CoreEnvelope(final CorePoint min, final CorePoint max) {
    mHandle = nativeCreate((min != null ? min.getHandle() : 0), (max != null ? max.getHandle() : 0));
  }

  /**
   * No depth is given here; the overload below adds one.
   */
  public CoreEnvelope(final CorePoint center, final double width, final double height) {
    mHandle = nativeCreate2((center != null ? center.getHandle() : 0), width, height);
  }

  public CoreEnvelope(final CorePoint center, final double width, final double height, final double depth) {
    mHandle = nativeCreate3((center != null ? center.getHandle() : 0), width, height, depth);
  }

  /**
   * Bounds without z or m; the spatial reference may be null and is then passed as zero.
   */
  public CoreEnvelope(final double xMin, final double yMin, final double xMax, final double yMax, final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate4(xMin, yMin, xMax, yMax, (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CoreEnvelope(final double xMin, final double yMin, final double xMax, final double yMax, final double zMin, final double zMax, final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate5(xMin, yMin, xMax, yMax, zMin, zMax, (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  /**
   * A static factory is needed because a constructor taking six doubles and a spatial reference
   * already exists for the z range, so an m range cannot overload it; a zero native result gives
   * null.
   */
  public static CoreEnvelope createWithMSpatialReference(final double xMin, final double yMin, final double xMax, final double yMax, final double mMin, final double mMax, final CoreSpatialReference spatialReference) {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithMSpatialReference(xMin, yMin, xMax, yMax, mMin, mMax, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  /**
   * Builds an envelope with both z and m ranges; as in the m form, a zero native result returns
   * null.
   */
  public static CoreEnvelope createWithZMSpatialReference(final double xMin, final double yMin, final double xMax, final double yMax, final double zMin, final double zMax, final double mMin, final double mMax, final CoreSpatialReference spatialReference) {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithZMSpatialReference(xMin, yMin, xMax, yMax, zMin, zMax, mMin, mMax, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  /**
   * The center point handle from native code is wrapped by CorePoint's factory.
   */
  public CorePoint getCenter() {
    return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
  }

  /**
   * Depth, height and width are read from native code, not computed here from the bounds.
   */
  public double getDepth() {
    return nativeGetDepth(getHandle());
  }

  public double getHeight() {
    return nativeGetHeight(getHandle());
  }

  public double getWidth() {
    return nativeGetWidth(getHandle());
  }

  public double getXMax() {
    return nativeGetXMax(getHandle());
  }

  public double getXMin() {
    return nativeGetXMin(getHandle());
  }

  public double getYMax() {
    return nativeGetYMax(getHandle());
  }

  public double getYMin() {
    return nativeGetYMin(getHandle());
  }

  /**
   * Each bound getter is a separate native call, so reading all bounds costs one call each.
   */
  public double getZMax() {
    return nativeGetZMax(getHandle());
  }

  public double getZMin() {
    return nativeGetZMin(getHandle());
  }

  public double getMMax() {
    return nativeGetMMax(getHandle());
  }

  public double getMMin() {
    return nativeGetMMin(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreEnvelope createCoreEnvelopeFromHandle(final long handle) {
    CoreEnvelope result = null;
    if (handle != 0) {
      // The protected constructor creates no native object, so this wrapper holds only the given
      // handle.
      result = new CoreEnvelope();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * nativeCreate through nativeCreate5 match the five constructors in order; the two named
   * factories use their own create functions.
   */
  private static native long nativeCreate(long min, long max);
  private static native long nativeCreate2(long center, double width, double height);
  private static native long nativeCreate3(long center, double width, double height, double depth);
  private static native long nativeCreate4(double xMin, double yMin, double xMax, double yMax, long spatialReference);
  private static native long nativeCreate5(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, long spatialReference);
  private static native long nativeCreateWithMSpatialReference(double xMin, double yMin, double xMax, double yMax, double mMin, double mMax, long spatialReference);
  private static native long nativeCreateWithZMSpatialReference(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, double mMin, double mMax, long spatialReference);
  private static native long nativeGetCenter(long handle);
  private static native double nativeGetDepth(long handle);
  private static native double nativeGetHeight(long handle);
  private static native double nativeGetWidth(long handle);
  private static native double nativeGetXMax(long handle);
  private static native double nativeGetXMin(long handle);
  private static native double nativeGetYMax(long handle);
  private static native double nativeGetYMin(long handle);
  private static native double nativeGetZMax(long handle);
  private static native double nativeGetZMin(long handle);
  private static native double nativeGetMMax(long handle);
  private static native double nativeGetMMin(long handle);
}
