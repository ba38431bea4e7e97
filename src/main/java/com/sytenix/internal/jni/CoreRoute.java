/*
 * Read-only wrapper over a native route. Every getter passes the handle to one static native
 * method, then either returns the number or string as it is or wraps a returned handle. Maneuvers
 * and stops come back as CoreArray, the start and end times as CoreDateTime, and the geometry as
 * CorePolyline. getCost is the only query that takes an argument, an attribute name. Instances are
 * adopted from handles by the factory, and disposal happens once on close, dispose or
 * finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native route through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRoute implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * The handle is zero before adoption and after dispose; getters do not check it before calling
   * native code.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreRoute() {
  }

  public static CoreRoute createCoreRouteFromHandle(long handle) {
    CoreRoute result = null;
    if (handle != 0) {
      result = new CoreRoute();
      // The handle is set after construction because the public constructor creates no native
      // object.
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getDirectionManeuvers() {
    return CoreArray.createFromHandle(nativeGetDirectionManeuvers(getHandle()));
  }

  public CoreDateTime getEndTime() {
    // The end time is wrapped as a CoreDateTime, while the shifts below are plain doubles from
    // separate native calls.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEndTime(getHandle()));
  }

  public double getEndTimeShift() {
    return nativeGetEndTimeShift(getHandle());
  }

  public CorePolyline getRouteGeometry() {
    return CorePolyline.createCorePolylineFromHandle(nativeGetRouteGeometry(getHandle()));
  }

  public String getRouteName() {
    return nativeGetRouteName(getHandle());
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  public double getStartTimeShift() {
    return nativeGetStartTimeShift(getHandle());
  }

  public CoreArray getStops() {
    return CoreArray.createFromHandle(nativeGetStops(getHandle()));
  }

  public double getTotalLength() {
    return nativeGetTotalLength(getHandle());
  }

  public double getTotalTime() {
    return nativeGetTotalTime(getHandle());
  }

  public double getTravelTime() {
    return nativeGetTravelTime(getHandle());
  }

  public double getViolationTime() {
    return nativeGetViolationTime(getHandle());
  }

  public double getWaitTime() {
    return nativeGetWaitTime(getHandle());
  }

  public double getCost(String attributeName) {
    // The attribute name is passed as a Java string; the result is the double that native code
    // returns for it.
    return nativeGetCost(getHandle(), attributeName);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller past the atomic flag destroys the native route; later calls return at
    // once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are reported to standard error and not rethrown, so the superclass finalizer
      // still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRoute.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetRouteName(long handle);
  private static native double nativeGetCost(long handle, String attributeName);
  private static native double nativeGetEndTimeShift(long handle);
  private static native double nativeGetStartTimeShift(long handle);
  private static native double nativeGetTotalLength(long handle);
  private static native double nativeGetTotalTime(long handle);
  private static native double nativeGetTravelTime(long handle);
  private static native double nativeGetViolationTime(long handle);
  private static native double nativeGetWaitTime(long handle);
  private static native long nativeGetDirectionManeuvers(long handle);
  private static native long nativeGetEndTime(long handle);
  private static native long nativeGetRouteGeometry(long handle);
  private static native long nativeGetStartTime(long handle);
  private static native long nativeGetStops(long handle);
  private static native void nativeDestroy(long handle);
}
