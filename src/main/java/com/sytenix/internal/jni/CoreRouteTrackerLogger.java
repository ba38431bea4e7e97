/*
 * Wraps a native route tracker logger whose handle lives in mHandle. Every accessor and the start
 * and stop logging calls forward that handle to a static native method, and object results come
 * back as handles wrapped by the CoreArray and CoreSpatialReference factories. The handle comes
 * either from the constructor taking a route tracker and a string or from the FromHandle factory.
 * close, dispose and finalization all reach disposeInner, so the native object is destroyed by
 * whichever of them runs first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native route tracker logger through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRouteTrackerLogger implements Closeable {
  static {
    // Runs once when the class is loaded, before any native method of this class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * compareAndSet on this flag lets only the first of close, dispose or finalize destroy the
   * handle, even when they race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle zero; the FromHandle factory sets the handle right after calling this.
   */
  public CoreRouteTrackerLogger() {
  }

  public CoreRouteTrackerLogger(CoreRouteTracker routeTracker, String arg1) {
    // A null route tracker is passed as handle 0; arg1 goes to native as given.
    mHandle = nativeCreateWithRouteTrackerArg1((routeTracker != null ? routeTracker.getHandle() : 0), arg1);
  }

  /**
   * A zero handle yields null; otherwise the new wrapper takes the handle and destroys it when
   * disposed.
   */
  public static CoreRouteTrackerLogger createCoreRouteTrackerLoggerFromHandle(long handle) {
    CoreRouteTrackerLogger result = null;
    if (handle != 0) {
      result = new CoreRouteTrackerLogger();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getBaselineDatabasePath() {
    return nativeGetBaselineDatabasePath(getHandle());
  }

  public CoreArray getFeatureBuffer() {
    return CoreArray.createFromHandle(nativeGetFeatureBuffer(getHandle()));
  }

  public CoreArray getFeatureCache() {
    return CoreArray.createFromHandle(nativeGetFeatureCache(getHandle()));
  }

  public boolean isFeatureQueryInProgress() {
    return nativeIsFeatureQueryInProgress(getHandle());
  }

  public boolean isRerouteTaskInProgress() {
    return nativeIsRerouteTaskInProgress(getHandle());
  }

  public CoreSpatialReference getLocationsSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetLocationsSpatialReference(getHandle()));
  }

  public String getSessionName() {
    return nativeGetSessionName(getHandle());
  }

  public void setBaselineDatabasePath(String value) {
    nativeSetBaselineDatabasePath(getHandle(), value);
  }

  public void setLocationsSpatialReference(CoreSpatialReference spatialReference) {
    nativeSetLocationsSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public void setSessionName(String value) {
    nativeSetSessionName(getHandle(), value);
  }

  /**
   * Start and stop only forward the handle; this wrapper keeps no record of whether logging is
   * running.
   */
  public void startGeodatabaseLogging() {
    nativeStartGeodatabaseLogging(getHandle());
  }

  public void stopGeodatabaseLogging() {
    nativeStopGeodatabaseLogging(getHandle());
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
      // A zero handle, as left by the no-argument constructor, is marked disposed without any
      // native call.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0 rather than the destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRouteTrackerLogger.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetBaselineDatabasePath(long handle);
  private static native String nativeGetSessionName(long handle);
  private static native boolean nativeIsFeatureQueryInProgress(long handle);
  private static native boolean nativeIsRerouteTaskInProgress(long handle);
  private static native long nativeCreateWithRouteTrackerArg1(long routeTracker, String arg1);
  private static native long nativeGetFeatureBuffer(long handle);
  private static native long nativeGetFeatureCache(long handle);
  private static native long nativeGetLocationsSpatialReference(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetBaselineDatabasePath(long handle, String value);
  private static native void nativeSetLocationsSpatialReference(long handle, long spatialReference);
  private static native void nativeSetSessionName(long handle, String value);
  private static native void nativeStartGeodatabaseLogging(long handle);
  private static native void nativeStopGeodatabaseLogging(long handle);
}
