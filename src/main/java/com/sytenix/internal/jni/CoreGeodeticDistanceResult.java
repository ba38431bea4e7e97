/*
 * Gives read access to a geodetic distance result held by a native object: a distance with its
 * linear unit and two azimuths with their angular unit. Each getter asks the native side again,
 * nothing is cached, and each unit getter builds a new wrapper from the returned handle. The
 * object owns its handle and frees it once through close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The result of a geodetic distance calculation.
 */
public class CoreGeodeticDistanceResult implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreGeodeticDistanceResult() {
  }

  public double getAzimuth1() {
    return nativeGetAzimuth1(getHandle());
  }

  public double getAzimuth2() {
    return nativeGetAzimuth2(getHandle());
  }

  public CoreAngularUnit getAzimuthUnit() {
    return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAzimuthUnit(getHandle()));
  }

  public double getDistance() {
    return nativeGetDistance(getHandle());
  }

  public CoreLinearUnit getDistanceUnit() {
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetDistanceUnit(getHandle()));
  }

  /**
   * The no-argument constructor is protected, so callers get instances from this factory; a zero
   * handle yields null instead of an empty wrapper.
   */
  public static CoreGeodeticDistanceResult createCoreGeodeticDistanceResultFromHandle(final long handle) {
    CoreGeodeticDistanceResult result = null;
    if (handle != 0) {
      result = new CoreGeodeticDistanceResult();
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
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are logged rather than rethrown, so super.finalize in the finally block still
      // runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodeticDistanceResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native double nativeGetAzimuth1(long handle);
  private static native double nativeGetAzimuth2(long handle);
  private static native long nativeGetAzimuthUnit(long handle);
  private static native double nativeGetDistance(long handle);
  private static native long nativeGetDistanceUnit(long handle);
}
