/*
 * Wraps a native length unit, made from a unit id or from an area unit, and converts values
 * through native calls, either between this unit and another or to and from meters.
 */
package com.sytenix.internal.jni;



/**
 * A unit of length.
 */
public class CoreLinearUnit extends CoreUnit {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreLinearUnit() {
  }

  public CoreLinearUnit(final CoreLinearUnitId linearUnitId) {
    // A null id throws NullPointerException here, before any native object is made.
    mHandle = nativeCreate(linearUnitId.getValue());
  }

  public CoreLinearUnit(final CoreAreaUnit areaUnit) {
    mHandle = nativeCreate2((areaUnit != null ? areaUnit.getHandle() : 0));
  }

  public double convertFrom(final CoreLinearUnit fromUnit, final double value) {
    // A null fromUnit reaches the native call as handle 0.
    return nativeConvertFrom(getHandle(), (fromUnit != null ? fromUnit.getHandle() : 0), value);
  }

  public double convertTo(final CoreLinearUnit toUnit, final double value) {
    return nativeConvertTo(getHandle(), (toUnit != null ? toUnit.getHandle() : 0), value);
  }

  public double toMeters(final double value) {
    return nativeToMeters(getHandle(), value);
  }

  public double fromMeters(final double value) {
    return nativeFromMeters(getHandle(), value);
  }

  public CoreLinearUnitId getLinearUnitId() {
    // The native side returns an int code, which fromValue maps back to the enum constant.
    return CoreLinearUnitId.fromValue(nativeGetLinearUnitId(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLinearUnit createCoreLinearUnitFromHandle(final long handle) {
    CoreLinearUnit result = null;
    if (handle != 0) {
      // The protected constructor is used because each public one creates a native unit.
      result = new CoreLinearUnit();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(int linearUnitId);
  private static native long nativeCreate2(long areaUnit);
  private static native double nativeConvertFrom(long handle, long fromUnit, double value);
  private static native double nativeConvertTo(long handle, long toUnit, double value);
  private static native double nativeToMeters(long handle, double value);
  private static native double nativeFromMeters(long handle, double value);
  private static native int nativeGetLinearUnitId(long handle);
}
