/*
 * Keeps the settings for building a geodesic ellipse in a native object: center, axis direction
 * with its angular unit, two semi-axis lengths with a linear unit, output geometry type, and
 * limits on point count and segment length. The values live only in native memory. Every getter
 * and setter crosses to native code, and object getters wrap the returned handle while the type
 * getter maps an int to an enum. The object is created empty, created with all values at once, or
 * adopted from a handle. It is released through the guarded dispose step.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters of a geodesic ellipse.
 */
public class CoreGeodesicEllipseParameters implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero once disposed; getters and setters then pass zero to native code.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeodesicEllipseParameters() {
    // No values are given at creation here; fields are set afterwards through the setters.
    mHandle = nativeCreate();
  }

  /**
   * Private, so adopting a raw handle goes through the factory, which turns zero into null.
   */
  private CoreGeodesicEllipseParameters(final long handle) {
    mHandle = handle;
  }

  public CoreGeodesicEllipseParameters(final double axisDirection, final CoreAngularUnit angularUnit, final CorePoint center, final CoreLinearUnit linearUnit, final long maxPointCount, final double maxSegmentLength, final CoreGeometryType geometryType, final double semiAxis1Length, final double semiAxis2Length) {
    // Object arguments may be null and become handle zero, but geometryType must be non-null
    // because getValue is called on it.
    mHandle = nativeCreate2(axisDirection, (angularUnit != null ? angularUnit.getHandle() : 0), (center != null ? center.getHandle() : 0), (linearUnit != null ? linearUnit.getHandle() : 0), maxPointCount, maxSegmentLength, geometryType.getValue(), semiAxis1Length, semiAxis2Length);
  }

  public CoreAngularUnit getAngularUnit() {
    // Builds a new wrapper around whatever handle native code returns on each call, so two calls
    // give two wrapper objects.
    return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAngularUnit(getHandle()));
  }

  public void setAngularUnit(final CoreAngularUnit angularUnit) {
    // Only the handle is passed on; this Java object keeps no reference to the unit wrapper, and
    // null is sent as zero.
    nativeSetAngularUnit(getHandle(), (angularUnit != null ? angularUnit.getHandle() : 0));
  }

  public double getAxisDirection() {
    return nativeGetAxisDirection(getHandle());
  }

  public void setAxisDirection(final double axisDirection) {
    nativeSetAxisDirection(getHandle(), axisDirection);
  }

  public CorePoint getCenter() {
    return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
  }

  public void setCenter(final CorePoint center) {
    // As with the units, only the point's handle is passed, and a null center becomes zero.
    nativeSetCenter(getHandle(), (center != null ? center.getHandle() : 0));
  }

  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public void setGeometryType(final CoreGeometryType geometryType) {
    // geometryType must be non-null; native code receives only its int value.
    nativeSetGeometryType(getHandle(), geometryType.getValue());
  }

  public CoreLinearUnit getLinearUnit() {
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetLinearUnit(getHandle()));
  }

  public void setLinearUnit(final CoreLinearUnit linearUnit) {
    nativeSetLinearUnit(getHandle(), (linearUnit != null ? linearUnit.getHandle() : 0));
  }

  public long getMaxPointCount() {
    // The value passes through unchanged, with no range check in Java.
    return nativeGetMaxPointCount(getHandle());
  }

  public void setMaxPointCount(final long maxPointCount) {
    nativeSetMaxPointCount(getHandle(), maxPointCount);
  }

  public double getMaxSegmentLength() {
    return nativeGetMaxSegmentLength(getHandle());
  }

  public void setMaxSegmentLength(final double maxSegmentLength) {
    // No check on sign or size is made here; native code receives the double as given.
    nativeSetMaxSegmentLength(getHandle(), maxSegmentLength);
  }

  public double getSemiAxis1Length() {
    return nativeGetSemiAxis1Length(getHandle());
  }

  public void setSemiAxis1Length(final double semiAxis1Length) {
    nativeSetSemiAxis1Length(getHandle(), semiAxis1Length);
  }

  public double getSemiAxis2Length() {
    return nativeGetSemiAxis2Length(getHandle());
  }

  public void setSemiAxis2Length(final double semiAxis2Length) {
    // Stored independently of the first semi-axis; Java does not compare or order the two lengths.
    nativeSetSemiAxis2Length(getHandle(), semiAxis2Length);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGeodesicEllipseParameters createCoreGeodesicEllipseParametersFromHandle(final long handle) {
    CoreGeodesicEllipseParameters result = null;
    if (handle != 0) {
      result = new CoreGeodesicEllipseParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodesicEllipseParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Declared public, unlike the other native methods here, so it can be called from outside this
   * class as well as from disposeInner.
   */
  public static native void nativeDestroy(long handle);
  private static native long nativeCreate();
  /**
   * Takes nine values in the same order as the full constructor, with units and center passed as
   * handles and the geometry type as its int value.
   */
  private static native long nativeCreate2(double axisDirection, long angularUnit, long center, long linearUnit, long maxPointCount, double maxSegmentLength, int geometryType, double semiAxis1Length, double semiAxis2Length);
  private static native long nativeGetAngularUnit(long handle);
  private static native void nativeSetAngularUnit(long handle, long angularUnit);
  private static native double nativeGetAxisDirection(long handle);
  private static native void nativeSetAxisDirection(long handle, double axisDirection);
  private static native long nativeGetCenter(long handle);
  private static native void nativeSetCenter(long handle, long center);
  private static native int nativeGetGeometryType(long handle);
  private static native void nativeSetGeometryType(long handle, int geometryType);
  private static native long nativeGetLinearUnit(long handle);
  private static native void nativeSetLinearUnit(long handle, long linearUnit);
  private static native long nativeGetMaxPointCount(long handle);
  private static native void nativeSetMaxPointCount(long handle, long maxPointCount);
  private static native double nativeGetMaxSegmentLength(long handle);
  private static native void nativeSetMaxSegmentLength(long handle, double maxSegmentLength);
  private static native double nativeGetSemiAxis1Length(long handle);
  private static native void nativeSetSemiAxis1Length(long handle, double semiAxis1Length);
  private static native double nativeGetSemiAxis2Length(long handle);
  private static native void nativeSetSemiAxis2Length(long handle, double semiAxis2Length);
}
