/*
 * Wraps a native point geometry built from x and y, optionally z and m, plus a spatial reference.
 * The constructors store the native handle directly, while the M and ZM variants are static
 * factories that go through createCorePointFromHandle. The getters read each coordinate back from
 * native code.
 */
package com.sytenix.internal.jni;



/**
 * A point geometry.
 */
public class CorePoint extends CoreGeometry {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CorePoint() {
  }

  public CorePoint(final double x, final double y, final CoreSpatialReference spatialReference) {
    // A null spatial reference is passed to native code as handle 0.
    mHandle = nativeCreate(x, y, (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CorePoint(final double x, final double y, final double z, final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate2(x, y, z, (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public static CorePoint createWithMSpatialReference(final double x, final double y, final double m, final CoreSpatialReference spatialReference) {
    // Unlike the constructors, this returns null if native creation yields a zero handle.
    return CorePoint.createCorePointFromHandle(nativeCreateWithMSpatialReference(x, y, m, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public static CorePoint createWithZMSpatialReference(final double x, final double y, final double z, final double m, final CoreSpatialReference spatialReference) {
    // Same null-on-zero-handle behaviour as createWithMSpatialReference, with both z and m set.
    return CorePoint.createCorePointFromHandle(nativeCreateWithZMSpatialReference(x, y, z, m, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public double getX() {
    return nativeGetX(getHandle());
  }

  public double getY() {
    return nativeGetY(getHandle());
  }

  public double getZ() {
    // Read straight from native code; what it returns for a point created without z is decided
    // there.
    return nativeGetZ(getHandle());
  }

  public double getM() {
    // Read from native code like getZ; the Java side does no check for a point built without m.
    return nativeGetM(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePoint createCorePointFromHandle(final long handle) {
    CorePoint result = null;
    if (handle != 0) {
      result = new CorePoint();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(double x, double y, long spatialReference);
  private static native long nativeCreate2(double x, double y, double z, long spatialReference);
  private static native long nativeCreateWithMSpatialReference(double x, double y, double m, long spatialReference);
  private static native long nativeCreateWithZMSpatialReference(double x, double y, double z, double m, long spatialReference);
  private static native double nativeGetX(long handle);
  private static native double nativeGetY(long handle);
  private static native double nativeGetZ(long handle);
  private static native double nativeGetM(long handle);
}
