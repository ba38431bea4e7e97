/*
 * Exposes a native point builder to Java: each public constructor asks native code for a new
 * builder and keeps the returned handle in the inherited mHandle. Every getter and setter then
 * passes getHandle() and its arguments to a static native method. The offset and normalize methods
 * return nothing, so their effect shows only through later getter calls on the same handle.
 */
package com.sytenix.internal.jni;



/**
 * Builds a point.
 */
public class CorePointBuilder extends CoreGeometryBuilder {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CorePointBuilder() {
  }

  public CorePointBuilder(final CorePoint point) {
    // A null point is passed as handle 0 instead of being dereferenced, so this line raises no
    // NullPointerException; the native side decides what a zero source means.
    mHandle = nativeCreate((point != null ? point.getHandle() : 0));
  }

  public CorePointBuilder(final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate2((spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public double getX() {
    return nativeGetX(getHandle());
  }

  public void setX(final double x) {
    nativeSetX(getHandle(), x);
  }

  public double getY() {
    return nativeGetY(getHandle());
  }

  public void setY(final double y) {
    nativeSetY(getHandle(), y);
  }

  public double getZ() {
    return nativeGetZ(getHandle());
  }

  public void setZ(final double z) {
    nativeSetZ(getHandle(), z);
  }

  public double getM() {
    return nativeGetM(getHandle());
  }

  public void setM(final double m) {
    nativeSetM(getHandle(), m);
  }

  public void setXY(final double x, final double y) {
    // Writes X and Y in one native call instead of two separate crossings through setX and setY.
    nativeSetXY(getHandle(), x, y);
  }

  public void offsetBy(final double offsetX, final double offsetY) {
    nativeOffsetBy(getHandle(), offsetX, offsetY);
  }

  public void normalize() {
    nativeNormalize(getHandle());
  }

  public void normalizeToPointClosestTo(final CorePoint target) {
    // A null target, like a null envelope below, reaches native code as handle 0.
    nativeNormalizeToPointClosestTo(getHandle(), (target != null ? target.getHandle() : 0));
  }

  public void normalizeToEnvelope(final CoreEnvelope envelope) {
    nativeNormalizeToEnvelope(getHandle(), (envelope != null ? envelope.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePointBuilder createCorePointBuilderFromHandle(final long handle) {
    // Builds the wrapper through the protected constructor, so no native create runs. For example,
    // handle 0 returns null, while any other value such as 42 yields a builder whose mHandle is
    // 42.
    CorePointBuilder result = null;
    if (handle != 0) {
      result = new CorePointBuilder();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * All natives are static and take the handle explicitly, so each call depends on getHandle()
   * returning the current handle.
   */
  private static native long nativeCreate(long point);
  private static native long nativeCreate2(long spatialReference);
  private static native double nativeGetX(long handle);
  private static native void nativeSetX(long handle, double x);
  private static native double nativeGetY(long handle);
  private static native void nativeSetY(long handle, double y);
  private static native double nativeGetZ(long handle);
  private static native void nativeSetZ(long handle, double z);
  private static native double nativeGetM(long handle);
  private static native void nativeSetM(long handle, double m);
  private static native void nativeSetXY(long handle, double x, double y);
  private static native void nativeOffsetBy(long handle, double offsetX, double offsetY);
  private static native void nativeNormalize(long handle);
  private static native void nativeNormalizeToPointClosestTo(long handle, long target);
  private static native void nativeNormalizeToEnvelope(long handle, long envelope);
}
