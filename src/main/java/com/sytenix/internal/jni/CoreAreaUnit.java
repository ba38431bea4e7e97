/*
 * Wraps a native area unit, made either from a unit id or from a linear unit, and computes area
 * conversions in native code. Every conversion passes this unit's handle along with the other
 * unit's handle, and a null other unit is passed as handle 0.
 */
package com.sytenix.internal.jni;



/**
 * A unit of area.
 */
public class CoreAreaUnit extends CoreUnit {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreAreaUnit() {
  }

  /**
   * areaUnitId must not be null, since its value is read here.
   */
  public CoreAreaUnit(final CoreAreaUnitId areaUnitId) {
    mHandle = nativeCreate(areaUnitId.getValue());
  }

  public CoreAreaUnit(final CoreLinearUnit linearUnit) {
    // A null linear unit is passed as handle 0.
    mHandle = nativeCreate2((linearUnit != null ? linearUnit.getHandle() : 0));
  }

  public double convertFrom(final CoreAreaUnit fromUnit, final double area) {
    // Both handles and the value go to native code, which computes the result.
    return nativeConvertFrom(getHandle(), (fromUnit != null ? fromUnit.getHandle() : 0), area);
  }

  public double convertTo(final CoreAreaUnit toUnit, final double area) {
    return nativeConvertTo(getHandle(), (toUnit != null ? toUnit.getHandle() : 0), area);
  }

  public double toSquareMeters(final double area) {
    return nativeToSquareMeters(getHandle(), area);
  }

  public double fromSquareMeters(final double area) {
    return nativeFromSquareMeters(getHandle(), area);
  }

  public CoreAreaUnitId getAreaUnitId() {
    // The native int is mapped back to the enum through CoreAreaUnitId.fromValue.
    return CoreAreaUnitId.fromValue(nativeGetAreaUnitId(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreAreaUnit createCoreAreaUnitFromHandle(final long handle) {
    CoreAreaUnit result = null;
    if (handle != 0) {
      result = new CoreAreaUnit();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(int areaUnitId);
  private static native long nativeCreate2(long linearUnit);
  private static native double nativeConvertFrom(long handle, long fromUnit, double area);
  private static native double nativeConvertTo(long handle, long toUnit, double area);
  private static native double nativeToSquareMeters(long handle, double area);
  private static native double nativeFromSquareMeters(long handle, double area);
  private static native int nativeGetAreaUnitId(long handle);
}
