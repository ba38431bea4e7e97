/*
 * Holds a long handle to one native closest facility route and reads its figures through static
 * native calls. Lengths, times, time shifts and costs come back as doubles, curb approach codes
 * are mapped through CoreCurbApproach.fromValue, and other handles are wrapped as CoreDateTime,
 * CorePolyline or CoreArray objects. Instances come from the static factory, for example through a
 * result's getRoute. close, dispose and finalize all funnel into disposeInner, which destroys the
 * handle at most once and then sets it to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native closest facility route through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreClosestFacilityRoute implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreClosestFacilityRoute() {
  }

  /**
   * Maps a zero handle to null, so callers such as the result's getRoute return null rather than
   * an empty wrapper.
   */
  public static CoreClosestFacilityRoute createCoreClosestFacilityRouteFromHandle(long handle) {
    CoreClosestFacilityRoute result = null;
    if (handle != 0) {
      result = new CoreClosestFacilityRoute();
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
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEndTime(getHandle()));
  }

  public double getEndTimeShift() {
    return nativeGetEndTimeShift(getHandle());
  }

  public CorePolyline getRouteGeometry() {
    return CorePolyline.createCorePolylineFromHandle(nativeGetRouteGeometry(getHandle()));
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  public double getStartTimeShift() {
    return nativeGetStartTimeShift(getHandle());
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

  /**
   * The native int code becomes a CoreCurbApproach through fromValue; getDepartureCurbApproach
   * does the same for the departure side.
   */
  public CoreCurbApproach getArrivalCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetArrivalCurbApproach(getHandle()));
  }

  /**
   * attributeName selects the cost attribute whose value the native call returns for this route.
   */
  public double getCost(String attributeName) {
    return nativeGetCost(getHandle(), attributeName);
  }

  public CoreCurbApproach getDepartureCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetDepartureCurbApproach(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag keeps the handle from being destroyed twice when dispose and the finalizer
    // both run; the zero check skips wrappers that never held a handle.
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
      // Any exception from disposal is printed instead of thrown, and super.finalize still runs in
      // the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityRoute.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetCost(long handle, String attributeName);
  private static native double nativeGetEndTimeShift(long handle);
  private static native double nativeGetStartTimeShift(long handle);
  private static native double nativeGetTotalLength(long handle);
  private static native double nativeGetTotalTime(long handle);
  private static native double nativeGetTravelTime(long handle);
  private static native int nativeGetArrivalCurbApproach(long handle);
  private static native int nativeGetDepartureCurbApproach(long handle);
  private static native long nativeGetDirectionManeuvers(long handle);
  private static native long nativeGetEndTime(long handle);
  private static native long nativeGetRouteGeometry(long handle);
  private static native long nativeGetStartTime(long handle);
  private static native void nativeDestroy(long handle);
}
