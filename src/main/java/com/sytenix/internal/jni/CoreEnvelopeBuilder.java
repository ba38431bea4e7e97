/*
 * Edits an envelope held in a native builder object behind the inherited mHandle. Constructors
 * start the builder from an existing envelope, from only a spatial reference, or from a center
 * with width, height and optional depth. Single-bound setters, paired z and m setters, setXY, and
 * the centering, expanding, offsetting, normalizing and union calls each forward to a void native
 * call on the builder handle. Getters read the builder's current state back, so they reflect
 * earlier edits. adjustForWrapAround returns a CoreEnvelope wrapper built from the handle that
 * native code returns.
 */
package com.sytenix.internal.jni;



/**
 * Builds an envelope.
 */
public class CoreEnvelopeBuilder extends CoreGeometryBuilder {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreEnvelopeBuilder() {
  }

  /**
   * The envelope is passed as its handle; null goes to native code as zero.
   */
  public CoreEnvelopeBuilder(final CoreEnvelope envelope) {
    mHandle = nativeCreate((envelope != null ? envelope.getHandle() : 0));
  }

  /**
   * Only a spatial reference is given; bounds can then be set through the setters.
   */
  public CoreEnvelopeBuilder(final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate2((spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CoreEnvelopeBuilder(final CorePoint center, final double width, final double height) {
    mHandle = nativeCreate3((center != null ? center.getHandle() : 0), width, height);
  }

  public CoreEnvelopeBuilder(final CorePoint center, final double width, final double height, final double depth) {
    mHandle = nativeCreate4((center != null ? center.getHandle() : 0), width, height, depth);
  }

  /**
   * Returns through CoreEnvelope's factory, so a zero handle from native code gives null; this
   * builder itself is not disposed.
   */
  public CoreEnvelope adjustForWrapAround() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeAdjustForWrapAround(getHandle()));
  }

  /**
   * Width and height are forwarded as given; no Java check guards against zero or negative values.
   */
  public void changeAspectRatio(final double width, final double height) {
    nativeChangeAspectRatio(getHandle(), width, height);
  }

  /**
   * A null point is passed as zero.
   */
  public void centerAt(final CorePoint point) {
    nativeCenterAt(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public CorePoint getCenter() {
    return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
  }

  /**
   * Read from native code, so the value reflects setters and expansions called earlier.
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

  /**
   * The factor goes to native code unchanged; Java does not check it.
   */
  public void expand(final double factor) {
    nativeExpand(getHandle(), factor);
  }

  /**
   * A null anchor is passed as zero along with the factor.
   */
  public void expandAtAnchor(final CorePoint anchor, final double factor) {
    nativeExpandAtAnchor(getHandle(), (anchor != null ? anchor.getHandle() : 0), factor);
  }

  public double getXMin() {
    return nativeGetXMin(getHandle());
  }

  /**
   * Each single-bound setter is its own native call, while setXY sets all four xy bounds in one.
   */
  public void setXMin(final double xMin) {
    nativeSetXMin(getHandle(), xMin);
  }

  public double getXMax() {
    return nativeGetXMax(getHandle());
  }

  public void setXMax(final double xMax) {
    nativeSetXMax(getHandle(), xMax);
  }

  public double getYMin() {
    return nativeGetYMin(getHandle());
  }

  public void setYMin(final double yMin) {
    nativeSetYMin(getHandle(), yMin);
  }

  public double getYMax() {
    return nativeGetYMax(getHandle());
  }

  public void setYMax(final double yMax) {
    nativeSetYMax(getHandle(), yMax);
  }

  public double getZMin() {
    return nativeGetZMin(getHandle());
  }

  public void setZMin(final double zMin) {
    nativeSetZMin(getHandle(), zMin);
  }

  public double getZMax() {
    return nativeGetZMax(getHandle());
  }

  public void setZMax(final double zMax) {
    nativeSetZMax(getHandle(), zMax);
  }

  public double getMMin() {
    return nativeGetMMin(getHandle());
  }

  public void setMMin(final double mMin) {
    nativeSetMMin(getHandle(), mMin);
  }

  public double getMMax() {
    return nativeGetMMax(getHandle());
  }

  public void setMMax(final double mMax) {
    nativeSetMMax(getHandle(), mMax);
  }

  public void normalize() {
    nativeNormalize(getHandle());
  }

  /**
   * The reference envelope is passed as its handle, null as zero.
   */
  public void normalizeToEnvelope(final CoreEnvelope envelope) {
    nativeNormalizeToEnvelope(getHandle(), (envelope != null ? envelope.getHandle() : 0));
  }

  public void offsetBy(final double x, final double y) {
    nativeOffsetBy(getHandle(), x, y);
  }

  /**
   * Sets both m bounds in one native call instead of setMMin followed by setMMax.
   */
  public void setM(final double mMin, final double mMax) {
    nativeSetM(getHandle(), mMin, mMax);
  }

  /**
   * Sets both z bounds in one native call instead of two single setters.
   */
  public void setZ(final double zMin, final double zMax) {
    nativeSetZ(getHandle(), zMin, zMax);
  }

  public void setXY(final double xMin, final double yMin, final double xMax, final double yMax) {
    nativeSetXY(getHandle(), xMin, yMin, xMax, yMax);
  }

  /**
   * The point union and the envelope union below each forward one handle, null as zero.
   */
  public void unionWithPoint(final CorePoint point) {
    nativeUnionWithPoint(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public void unionWithEnvelope(final CoreEnvelope envelope) {
    nativeUnionWithEnvelope(getHandle(), (envelope != null ? envelope.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreEnvelopeBuilder createCoreEnvelopeBuilderFromHandle(final long handle) {
    CoreEnvelopeBuilder result = null;
    if (handle != 0) {
      // The protected constructor creates no native object, so this wrapper holds only the given
      // handle.
      result = new CoreEnvelopeBuilder();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * There is one native function per Java member; each takes the builder handle as its first
   * argument.
   */
  private static native long nativeCreate(long envelope);
  private static native long nativeCreate2(long spatialReference);
  private static native long nativeCreate3(long center, double width, double height);
  private static native long nativeCreate4(long center, double width, double height, double depth);
  private static native long nativeAdjustForWrapAround(long handle);
  private static native void nativeChangeAspectRatio(long handle, double width, double height);
  private static native void nativeCenterAt(long handle, long point);
  private static native long nativeGetCenter(long handle);
  private static native double nativeGetDepth(long handle);
  private static native double nativeGetHeight(long handle);
  private static native double nativeGetWidth(long handle);
  private static native void nativeExpand(long handle, double factor);
  private static native void nativeExpandAtAnchor(long handle, long anchor, double factor);
  private static native double nativeGetXMin(long handle);
  private static native void nativeSetXMin(long handle, double xMin);
  private static native double nativeGetXMax(long handle);
  private static native void nativeSetXMax(long handle, double xMax);
  private static native double nativeGetYMin(long handle);
  private static native void nativeSetYMin(long handle, double yMin);
  private static native double nativeGetYMax(long handle);
  private static native void nativeSetYMax(long handle, double yMax);
  private static native double nativeGetZMin(long handle);
  private static native void nativeSetZMin(long handle, double zMin);
  private static native double nativeGetZMax(long handle);
  private static native void nativeSetZMax(long handle, double zMax);
  private static native double nativeGetMMin(long handle);
  private static native void nativeSetMMin(long handle, double mMin);
  private static native double nativeGetMMax(long handle);
  private static native void nativeSetMMax(long handle, double mMax);
  private static native void nativeNormalize(long handle);
  private static native void nativeNormalizeToEnvelope(long handle, long envelope);
  private static native void nativeOffsetBy(long handle, double x, double y);
  private static native void nativeSetM(long handle, double mMin, double mMax);
  private static native void nativeSetZ(long handle, double zMin, double zMax);
  private static native void nativeSetXY(long handle, double xMin, double yMin, double xMax, double yMax);
  private static native void nativeUnionWithPoint(long handle, long point);
  private static native void nativeUnionWithEnvelope(long handle, long envelope);
}
