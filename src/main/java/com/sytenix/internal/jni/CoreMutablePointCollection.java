/*
 * Wraps a native editable list of points addressed by long indices and tied to a spatial reference
 * given at creation. Points enter as wrappers, as whole collections, or as raw XY or XYZ
 * coordinates, and every call forwards the handle from getHandle to a static native method. The
 * wrapper alone owns its handle: close, dispose and finalize all funnel into disposeInner, which
 * destroys the native list once and then zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The points that a builder edits.
 */
public class CoreMutablePointCollection implements Closeable {

  static {
    // Runs once at class initialization, before any constructor or native method of this class is
    // used.
    ArcGISEnvironment.initialize();
  }

  /**
   * Set by the constructor or the factory, and reset to zero by disposeInner.
   */
  protected long mHandle;
  /**
   * Guards the one nativeDestroy call across dispose, close and the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreMutablePointCollection() {
  }

  public CoreMutablePointCollection(final CoreSpatialReference spatialReference) {
    mHandle = nativeCreate((spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public boolean getIsEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  public CorePoint getPoint(final long index) {
    // Wraps the returned point handle through CorePoint's factory; index bounds are left to native
    // code.
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), index));
  }

  public void setPoint(final long index, final CorePoint point) {
    nativeSetPoint(getHandle(), index, (point != null ? point.getHandle() : 0));
  }

  public long addPoint(final CorePoint point) {
    // The long result is passed back from native code untouched, and a null point is sent as a
    // zero handle.
    return nativeAddPoint(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public void addPoints(final CoreMutablePointCollection points) {
    // Takes another mutable collection's handle; the source wrapper is neither disposed nor
    // changed in Java.
    nativeAddPoints(getHandle(), (points != null ? points.getHandle() : 0));
  }

  public void addPointsFromImmutable(final CoreImmutablePointCollection points) {
    // Works like addPoints but takes the immutable collection type, which has its own handle.
    nativeAddPointsFromImmutable(getHandle(), (points != null ? points.getHandle() : 0));
  }

  public long addPointXY(final double x, final double y) {
    // Coordinates go straight to native code, avoiding a point wrapper per vertex.
    return nativeAddPointXY(getHandle(), x, y);
  }

  public long addPointXYZ(final double x, final double y, final double z) {
    return nativeAddPointXYZ(getHandle(), x, y, z);
  }

  public void insertPoint(final long index, final CorePoint point) {
    nativeInsertPoint(getHandle(), index, (point != null ? point.getHandle() : 0));
  }

  public void insertPointXY(final long index, final double x, final double y) {
    // Inserts at the given index in native code; Java does not check the index against getSize.
    nativeInsertPointXY(getHandle(), index, x, y);
  }

  public void insertPointXYZ(final long index, final double x, final double y, final double z) {
    nativeInsertPointXYZ(getHandle(), index, x, y, z);
  }

  public void removePoint(final long index) {
    nativeRemovePoint(getHandle(), index);
  }

  public void removeAll() {
    // Clears the list but leaves the handle live, so the collection can be refilled.
    nativeRemoveAll(getHandle());
  }

  public long indexOf(final CorePoint point) {
    // A null point is looked up as a zero handle.
    return nativeIndexOf(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMutablePointCollection createCoreMutablePointCollectionFromHandle(final long handle) {
    CoreMutablePointCollection result = null;
    if (handle != 0) {
      result = new CoreMutablePointCollection();
      // Set after the protected constructor, which creates no native object of its own.
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Enables try-with-resources; repeated closes do nothing once the flag is set.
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
        // A zero handle skips the destroy call but still marks the wrapper disposed.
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
      System.err.println("Error - exception thrown in finalizer of CoreMutablePointCollection.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(long spatialReference);
  private static native long nativeGetSize(long handle);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native long nativeGetPoint(long handle, long index);
  private static native void nativeSetPoint(long handle, long index, long point);
  private static native long nativeAddPoint(long handle, long point);
  private static native void nativeAddPoints(long handle, long points);
  private static native void nativeAddPointsFromImmutable(long handle, long points);
  private static native long nativeAddPointXY(long handle, double x, double y);
  private static native long nativeAddPointXYZ(long handle, double x, double y, double z);
  private static native void nativeInsertPoint(long handle, long index, long point);
  private static native void nativeInsertPointXY(long handle, long index, double x, double y);
  private static native void nativeInsertPointXYZ(long handle, long index, double x, double y, double z);
  private static native void nativeRemovePoint(long handle, long index);
  private static native void nativeRemoveAll(long handle);
  private static native long nativeIndexOf(long handle, long point);
  private static native long nativeGetSpatialReference(long handle);
}
