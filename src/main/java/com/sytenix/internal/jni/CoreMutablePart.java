/*
 * Wraps a native editable part, a sequence of points joined by segments that is changed in place
 * through index-based set, insert, add and remove calls. Every operation passes the handle from
 * getHandle to a static native method, so the part's content lives only in native memory. The
 * wrapper owns that handle and frees it once, through close, dispose or the finalizer, all of
 * which meet in disposeInner. After disposal getHandle returns zero, and later calls hand zero to
 * native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A part that a builder edits: segments and points can be added, set and removed.
 */
public class CoreMutablePart implements Closeable {

  static {
    // Runs once when the class is first initialized, which comes before every constructor and
    // native call here.
    ArcGISEnvironment.initialize();
  }

  /**
   * Raw native handle for this part; set by the constructor or the factory and reset to zero by
   * disposeInner.
   */
  protected long mHandle;
  /**
   * Flips from false to true exactly once, guarding the single nativeDestroy call.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreMutablePart() {
  }

  public CoreMutablePart(final CoreSpatialReference spatialReference) {
    // A null spatial reference is sent as a zero handle, and the new native part's handle becomes
    // owned by this wrapper.
    mHandle = nativeCreate((spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public long getSegmentCount() {
    return nativeGetSegmentCount(getHandle());
  }

  public long getPointCount() {
    return nativeGetPointCount(getHandle());
  }

  public boolean getIsEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  public boolean getHasCurves() {
    return nativeGetHasCurves(getHandle());
  }

  public CoreSegment getSegment(final long index) {
    // Wraps the returned handle through CoreSegment.createFromHandle rather than a type-named
    // factory.
    return CoreSegment.createFromHandle(nativeGetSegment(getHandle(), index));
  }

  public void setSegment(final long index, final CoreSegment segment) {
    // A null segment is sent as a zero handle; index bounds are not checked in Java.
    nativeSetSegment(getHandle(), index, (segment != null ? segment.getHandle() : 0));
  }

  public void insertSegment(final long index, final CoreSegment segment) {
    nativeInsertSegment(getHandle(), index, (segment != null ? segment.getHandle() : 0));
  }

  public void removeSegment(final long index) {
    nativeRemoveSegment(getHandle(), index);
  }

  public void addSegment(final CoreSegment segment) {
    nativeAddSegment(getHandle(), (segment != null ? segment.getHandle() : 0));
  }

  public CorePoint getPoint(final long pointIndex) {
    // The index is not checked in Java; out-of-range handling is left to native code.
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), pointIndex));
  }

  public void setPoint(final long pointIndex, final CorePoint point) {
    nativeSetPoint(getHandle(), pointIndex, (point != null ? point.getHandle() : 0));
  }

  public void addPoint(final CorePoint point) {
    nativeAddPoint(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public void addPointXY(final double x, final double y) {
    // The XY and XYZ variants take raw coordinates, so no point wrapper has to be built and
    // disposed for each vertex.
    nativeAddPointXY(getHandle(), x, y);
  }

  public void addPointXYZ(final double x, final double y, final double z) {
    nativeAddPointXYZ(getHandle(), x, y, z);
  }

  public void insertPoint(final long pointIndex, final CorePoint point) {
    nativeInsertPoint(getHandle(), pointIndex, (point != null ? point.getHandle() : 0));
  }

  public void insertPointXY(final long pointIndex, final double x, final double y) {
    nativeInsertPointXY(getHandle(), pointIndex, x, y);
  }

  public void insertPointXYZ(final long pointIndex, final double x, final double y, final double z) {
    nativeInsertPointXYZ(getHandle(), pointIndex, x, y, z);
  }

  public void removePoint(final long pointIndex) {
    nativeRemovePoint(getHandle(), pointIndex);
  }

  public void removeAll() {
    // The Java wrapper stays undisposed and keeps its handle, so the part can be refilled
    // afterwards.
    nativeRemoveAll(getHandle());
  }

  public CorePoint getStartPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetStartPoint(getHandle()));
  }

  public CorePoint getEndPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetEndPoint(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public long getSegmentIndexFromStartPointIndex(final long pointIndex) {
    // This and the next three calls translate between point and segment indices entirely in native
    // code; Java adds no arithmetic.
    return nativeGetSegmentIndexFromStartPointIndex(getHandle(), pointIndex);
  }

  public long getSegmentIndexFromEndPointIndex(final long pointIndex) {
    return nativeGetSegmentIndexFromEndPointIndex(getHandle(), pointIndex);
  }

  public long getStartPointIndexFromSegmentIndex(final long segmentIndex) {
    return nativeGetStartPointIndexFromSegmentIndex(getHandle(), segmentIndex);
  }

  public long getEndPointIndexFromSegmentIndex(final long segmentIndex) {
    return nativeGetEndPointIndexFromSegmentIndex(getHandle(), segmentIndex);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMutablePart createCoreMutablePartFromHandle(final long handle) {
    CoreMutablePart result = null;
    if (handle != 0) {
      // Uses the protected constructor so no native object is created before the given handle is
      // stored.
      result = new CoreMutablePart();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    // Returns zero once the part is disposed, and every native call then receives that zero.
    return mHandle;
  }

  @Override
  public void close() {
    // Lets the part be used in try-with-resources; closing twice is harmless because disposeInner
    // acts only once.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // Skips the native destroy when the handle is zero, yet the flag is still consumed.
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Clearing the field keeps getHandle from returning a freed handle after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMutablePart.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Public, unlike the other native methods, so a raw handle can be freed without a wrapper.
   */
  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(long spatialReference);
  private static native long nativeGetSegmentCount(long handle);
  private static native long nativeGetPointCount(long handle);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native boolean nativeGetHasCurves(long handle);
  private static native long nativeGetSegment(long handle, long index);
  private static native void nativeSetSegment(long handle, long index, long segment);
  private static native void nativeInsertSegment(long handle, long index, long segment);
  private static native void nativeRemoveSegment(long handle, long index);
  private static native void nativeAddSegment(long handle, long segment);
  private static native long nativeGetPoint(long handle, long pointIndex);
  private static native void nativeSetPoint(long handle, long pointIndex, long point);
  private static native void nativeAddPoint(long handle, long point);
  private static native void nativeAddPointXY(long handle, double x, double y);
  private static native void nativeAddPointXYZ(long handle, double x, double y, double z);
  private static native void nativeInsertPoint(long handle, long pointIndex, long point);
  private static native void nativeInsertPointXY(long handle, long pointIndex, double x, double y);
  private static native void nativeInsertPointXYZ(long handle, long pointIndex, double x, double y, double z);
  private static native void nativeRemovePoint(long handle, long pointIndex);
  private static native void nativeRemoveAll(long handle);
  private static native long nativeGetStartPoint(long handle);
  private static native long nativeGetEndPoint(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, long pointIndex);
  private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, long pointIndex);
  private static native long nativeGetStartPointIndexFromSegmentIndex(long handle, long segmentIndex);
  private static native long nativeGetEndPointIndexFromSegmentIndex(long handle, long segmentIndex);
}
