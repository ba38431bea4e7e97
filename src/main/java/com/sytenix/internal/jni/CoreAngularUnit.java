/*
 * Represents one angle unit held as a native handle in the inherited mHandle. It converts angle
 * values between units, or to and from radians, by passing that handle and the numbers to native
 * code. A unit is built either from a CoreAngularUnitId, whose integer value is sent to
 * nativeCreate, or by the factory from an existing handle.
 */
package com.sytenix.internal.jni;



/**
 * A unit of angle.
 */
public class CoreAngularUnit extends CoreUnit {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreAngularUnit() {
  }

  public CoreAngularUnit(final CoreAngularUnitId angularUnitId) {
    // A null id throws NullPointerException here, since getValue is called before any native call.
    mHandle = nativeCreate(angularUnitId.getValue());
  }

  public double convertFrom(final CoreAngularUnit fromUnit, final double angle) {
    // The other unit goes over as its handle, or 0 when it is null; convertTo below follows the
    // same rule.
    return nativeConvertFrom(getHandle(), (fromUnit != null ? fromUnit.getHandle() : 0), angle);
  }

  public double convertTo(final CoreAngularUnit toUnit, final double angle) {
    return nativeConvertTo(getHandle(), (toUnit != null ? toUnit.getHandle() : 0), angle);
  }

  public double toRadians(final double angle) {
    return nativeToRadians(getHandle(), angle);
  }

  public double fromRadians(final double radians) {
    return nativeFromRadians(getHandle(), radians);
  }

  public CoreAngularUnitId getAngularUnitId() {
    // The native side returns the id as an int, which fromValue maps back to the enum.
    return CoreAngularUnitId.fromValue(nativeGetAngularUnitId(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreAngularUnit createCoreAngularUnitFromHandle(final long handle) {
    CoreAngularUnit result = null;
    if (handle != 0) {
      result = new CoreAngularUnit();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(int angularUnitId);
  private static native double nativeConvertFrom(long handle, long fromUnit, double angle);
  private static native double nativeConvertTo(long handle, long toUnit, double angle);
  private static native double nativeToRadians(long handle, double angle);
  private static native double nativeFromRadians(long handle, double radians);
  private static native int nativeGetAngularUnitId(long handle);
}
