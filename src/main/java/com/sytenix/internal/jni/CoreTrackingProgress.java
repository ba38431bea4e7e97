/*
 * Reads the remaining time, the remaining distance, and the remaining and traversed polylines from
 * one native progress object. Each object getter turns the returned handle into a new wrapper.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native tracking progress through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreTrackingProgress implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreTrackingProgress() {
  }

  /**
   * A zero handle gives null; otherwise the new wrapper owns the handle and destroys it in
   * disposeInner.
   */
  public static CoreTrackingProgress createCoreTrackingProgressFromHandle(long handle) {
    CoreTrackingProgress result = null;
    if (handle != 0) {
      result = new CoreTrackingProgress();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * The returned CoreTrackingDistance owns its handle and releases it when closed or finalized, so
   * callers can close it with try-with-resources.
   */
  public CoreTrackingDistance getRemainingDistance() {
    return CoreTrackingDistance.createCoreTrackingDistanceFromHandle(nativeGetRemainingDistance(getHandle()));
  }

  /**
   * Each call builds a new CorePolyline wrapper; the traversed getter below works the same way.
   */
  public CorePolyline getRemainingGeometry() {
    return CorePolyline.createCorePolylineFromHandle(nativeGetRemainingGeometry(getHandle()));
  }

  public CorePolyline getTraversedGeometry() {
    return CorePolyline.createCorePolylineFromHandle(nativeGetTraversedGeometry(getHandle()));
  }

  public double getRemainingTime() {
    return nativeGetRemainingTime(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller among close, dispose and the finalizer destroys the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Failures are printed and swallowed, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTrackingProgress.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetRemainingTime(long handle);
  private static native long nativeGetRemainingDistance(long handle);
  private static native long nativeGetRemainingGeometry(long handle);
  private static native long nativeGetTraversedGeometry(long handle);
  private static native void nativeDestroy(long handle);
}
