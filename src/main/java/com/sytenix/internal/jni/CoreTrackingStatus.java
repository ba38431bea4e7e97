/*
 * Exposes one native tracking status: flags, counts, a maneuver index, locations, the route
 * result, stop indexes and three progress objects. Each getter passes the handle to its own native
 * function. For object results, it wraps the returned handle in a new Java wrapper. The
 * destination status comes back as an int and is mapped with CoreDestinationStatus.fromValue.
 * Disposal follows the same once-only pattern as the other wrappers here, guarded by mDisposed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native tracking status through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreTrackingStatus implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreTrackingStatus() {
  }

  /**
   * Returns null for a zero handle; otherwise the result owns the handle and destroys it on
   * dispose or finalization.
   */
  public static CoreTrackingStatus createCoreTrackingStatusFromHandle(long handle) {
    CoreTrackingStatus result = null;
    if (handle != 0) {
      result = new CoreTrackingStatus();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getApproachingFinalDestination() {
    return nativeGetApproachingFinalDestination(getHandle());
  }

  public int getCurrentManeuverIndex() {
    return nativeGetCurrentManeuverIndex(getHandle());
  }

  /**
   * Destination, maneuver and route progress each come from a separate native getter. Each call
   * gives a new CoreTrackingProgress that owns its handle and releases it on close.
   */
  public CoreTrackingProgress getDestinationProgress() {
    return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetDestinationProgress(getHandle()));
  }

  /**
   * The native int is converted by CoreDestinationStatus.fromValue, which decides how each value
   * maps.
   */
  public CoreDestinationStatus getDestinationStatus() {
    return CoreDestinationStatus.fromValue(nativeGetDestinationStatus(getHandle()));
  }

  public CoreLocation getDisplayLocation() {
    return CoreLocation.createCoreLocationFromHandle(nativeGetDisplayLocation(getHandle()));
  }

  public boolean isOnRoute() {
    return nativeIsOnRoute(getHandle());
  }

  public boolean isRouteCalculating() {
    return nativeIsRouteCalculating(getHandle());
  }

  public CoreLocation getLocationOnRoute() {
    return CoreLocation.createCoreLocationFromHandle(nativeGetLocationOnRoute(getHandle()));
  }

  public CoreTrackingProgress getManeuverProgress() {
    return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetManeuverProgress(getHandle()));
  }

  public int getRemainingDestinationCount() {
    return nativeGetRemainingDestinationCount(getHandle());
  }

  public CoreTrackingProgress getRouteProgress() {
    return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetRouteProgress(getHandle()));
  }

  public CoreRouteResult getRouteResult() {
    return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetRouteResult(getHandle()));
  }

  /**
   * Returned as a CoreArray built with CoreArray.createFromHandle, rather than as a typed wrapper.
   */
  public CoreArray getStopIndexesAtNextDestination() {
    return CoreArray.createFromHandle(nativeGetStopIndexesAtNextDestination(getHandle()));
  }

  /**
   * Not cached, unlike the wrappers that store their id; every call asks the native side, which
   * returns a boxed Long.
   */
  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet makes the destroy run at most once across close, dispose and the finalizer.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Disposal errors are printed, not rethrown, and super.finalize runs in the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTrackingStatus.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetApproachingFinalDestination(long handle);
  private static native boolean nativeIsOnRoute(long handle);
  private static native boolean nativeIsRouteCalculating(long handle);
  private static native int nativeGetCurrentManeuverIndex(long handle);
  private static native int nativeGetDestinationStatus(long handle);
  private static native int nativeGetRemainingDestinationCount(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetDestinationProgress(long handle);
  private static native long nativeGetDisplayLocation(long handle);
  private static native long nativeGetLocationOnRoute(long handle);
  private static native long nativeGetManeuverProgress(long handle);
  private static native long nativeGetRouteProgress(long handle);
  private static native long nativeGetRouteResult(long handle);
  private static native long nativeGetStopIndexesAtNextDestination(long handle);
  private static native void nativeDestroy(long handle);
}
