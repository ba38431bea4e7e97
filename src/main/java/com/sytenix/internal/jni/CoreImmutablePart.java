/*
 * Wraps a native multipart-geometry part held as a long handle, forwarding each query to a static
 * native method with that handle and wrapping any returned handle through the target class's
 * factory. The wrapper owns its handle: dispose, close or finalization destroys it once and then
 * sets it to zero, so later queries pass zero to native code. Instances come only from
 * createCoreImmutablePartFromHandle, since the constructor is protected.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A read-only part of a multipart geometry.
 */
public class CoreImmutablePart implements Closeable {

  static {
    // The JVM runs this initializer before any static native method of the class can be called, so
    // the environment is set up first.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means there is no native object, either never assigned or already destroyed; a nonzero
   * value comes from the factory.
   */
  protected long mHandle;
  /**
   * Set once by disposeInner and never cleared, so a disposed wrapper cannot be revived.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreImmutablePart() {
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
    // The segment wraps a separate handle returned by nativeGetSegment, whose lifetime is apart
    // from this part's.
    return CoreSegment.createFromHandle(nativeGetSegment(getHandle(), index));
  }

  public CorePoint getPoint(final long pointIndex) {
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), pointIndex));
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

  /**
   * Maps a point index to a segment index; this and the three methods below convert between point
   * and segment indices of this part through native calls only.
   */
  public long getSegmentIndexFromStartPointIndex(final long pointIndex) {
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
  public static CoreImmutablePart createCoreImmutablePartFromHandle(final long handle) {
    CoreImmutablePart result = null;
    if (handle != 0) {
      result = new CoreImmutablePart();
      result.mHandle = handle;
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
      System.err.println("Error - exception thrown in finalizer of CoreImmutablePart.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Public, so a raw handle can be freed without building a wrapper; handles a wrapper owns are
   * freed by its disposeInner.
   */
  public static native void nativeDestroy(long handle);
  private static native long nativeGetSegmentCount(long handle);
  private static native long nativeGetPointCount(long handle);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native boolean nativeGetHasCurves(long handle);
  private static native long nativeGetSegment(long handle, long index);
  private static native long nativeGetPoint(long handle, long pointIndex);
  private static native long nativeGetStartPoint(long handle);
  private static native long nativeGetEndPoint(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, long pointIndex);
  private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, long pointIndex);
  private static native long nativeGetStartPointIndexFromSegmentIndex(long handle, long segmentIndex);
  private static native long nativeGetEndPointIndexFromSegmentIndex(long handle, long segmentIndex);
}
