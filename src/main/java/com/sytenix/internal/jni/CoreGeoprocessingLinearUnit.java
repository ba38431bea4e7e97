/*
 * Represents a distance geoprocessing parameter: a number paired with a unit, held in a native
 * object behind the inherited mHandle. The constructors differ only in how the unit is given: as a
 * CoreGeoprocessingLinearUnits constant, a CoreLinearUnit object, a CoreLinearUnitId constant, or
 * not at all. Distance and unit are read and changed through native calls, and the unit can be
 * read back either as an enum or as a CoreLinearUnit wrapper. The native object is released by the
 * base class dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing linear unit through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingLinearUnit extends CoreGeoprocessingParameter {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingLinearUnit() {
    mHandle = nativeCreate();
  }

  public CoreGeoprocessingLinearUnit(double value) {
    // Only the number is given; the unit is left to native code.
    mHandle = nativeCreateWithValue(value);
  }

  public CoreGeoprocessingLinearUnit(double arg0, CoreGeoprocessingLinearUnits geoprocessingLinearUnits) {
    // The enum crosses as its int, e.g. new CoreGeoprocessingLinearUnit(5.0, u) sends 5.0 and
    // u.getValue(); a null u throws NullPointerException here, before any native call.
    mHandle = nativeCreateWithArg0GeoprocessingLinearUnits(arg0, geoprocessingLinearUnits.getValue());
  }

  public CoreGeoprocessingLinearUnit(double arg0, CoreLinearUnit linearUnit) {
    // Unlike the enum overloads, a null linearUnit is accepted and sent as handle 0.
    mHandle = nativeCreateWithArg0LinearUnit(arg0, (linearUnit != null ? linearUnit.getHandle() : 0));
  }

  public CoreGeoprocessingLinearUnit(double arg0, CoreLinearUnitId linearUnitId) {
    // A null linearUnitId throws NullPointerException from the getValue call.
    mHandle = nativeCreateWithArg0LinearUnitId(arg0, linearUnitId.getValue());
  }

  private CoreGeoprocessingLinearUnit(long handle) {
    mHandle = handle;
  }

  public static CoreGeoprocessingLinearUnit createCoreGeoprocessingLinearUnitFromHandle(long handle) {
    CoreGeoprocessingLinearUnit result = null;
    // Returns null for handle 0 and otherwise adopts the handle without a native create.
    if (handle != 0) {
      result = new CoreGeoprocessingLinearUnit(handle);
    }
    return result;
  }

  public double getDistance() {
    return nativeGetDistance(getHandle());
  }

  public CoreLinearUnit getLinearUnit() {
    // Returns the unit as a CoreLinearUnit wrapper, whereas getUnit returns the enum.
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetLinearUnit(getHandle()));
  }

  public CoreGeoprocessingLinearUnits getUnit() {
    // The native int is turned back into its enum constant by fromValue.
    return CoreGeoprocessingLinearUnits.fromValue(nativeGetUnit(getHandle()));
  }

  public void setDistance(double value) {
    nativeSetDistance(getHandle(), value);
  }

  public void setUnit(CoreGeoprocessingLinearUnits geoprocessingLinearUnits) {
    // Sent as the enum's int; null throws NullPointerException before the native call.
    nativeSetUnit(getHandle(), geoprocessingLinearUnits.getValue());
  }

  /**
   * The base dispose, called last, destroys the native object.
   */
  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingLinearUnit.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so the base finalizer and its native release still run if this class's step
      // throws.
      super.finalize();
    }
  }

  private static native double nativeGetDistance(long handle);
  private static native int nativeGetUnit(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithArg0GeoprocessingLinearUnits(double arg0, int geoprocessingLinearUnits);
  private static native long nativeCreateWithArg0LinearUnit(double arg0, long linearUnit);
  private static native long nativeCreateWithArg0LinearUnitId(double arg0, int linearUnitId);
  private static native long nativeCreateWithValue(double value);
  private static native long nativeGetLinearUnit(long handle);
  private static native void nativeSetDistance(long handle, double value);
  private static native void nativeSetUnit(long handle, int geoprocessingLinearUnits);
}
