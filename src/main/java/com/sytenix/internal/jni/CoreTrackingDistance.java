/*
 * Reads a distance, its display text and its display units from one native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native tracking distance through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreTrackingDistance implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreTrackingDistance() {
  }

  /**
   * A zero handle gives null; otherwise the new wrapper takes the handle and releases it in
   * disposeInner.
   */
  public static CoreTrackingDistance createCoreTrackingDistanceFromHandle(long handle) {
    CoreTrackingDistance result = null;
    if (handle != 0) {
      result = new CoreTrackingDistance();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Returns a new CoreLinearUnit wrapper built from the handle that the native getter returns.
   */
  public CoreLinearUnit getDisplayTextUnits() {
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetDisplayTextUnits(getHandle()));
  }

  public double getDistance() {
    return nativeGetDistance(getHandle());
  }

  /**
   * The native side returns a Java String directly, so no UTF-8 decoding happens here, unlike the
   * byte-array getters elsewhere.
   */
  public String getDisplayText() {
    return nativeGetDisplayText(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose and the finalizer reach nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Errors are printed rather than thrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTrackingDistance.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDisplayText(long handle);
  private static native double nativeGetDistance(long handle);
  private static native long nativeGetDisplayTextUnits(long handle);
  private static native void nativeDestroy(long handle);
}
