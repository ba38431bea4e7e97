/*
 * Holds a long handle to a native closest facility result and exposes its parts by passing that
 * handle to static native methods and wrapping each returned handle in a Java object. Collections
 * such as facilities, incidents, messages and the three barrier kinds come back as CoreArray
 * wrappers, and getRoute wraps one facility and incident pair in a CoreClosestFacilityRoute. The
 * handle is made elsewhere and adopted through the static factory. close, dispose and finalize all
 * lead to disposeInner, which destroys the handle at most once and zeroes it, so later getters
 * pass 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native closest facility result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreClosestFacilityResult implements Closeable {
  static {
    // Runs once when the class is initialized, before any factory or static native call of this
    // class can run.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreClosestFacilityResult() {
  }

  /**
   * A zero handle gives null instead of a wrapper; otherwise the new wrapper takes the handle and
   * destroys it on dispose or finalization.
   */
  public static CoreClosestFacilityResult createCoreClosestFacilityResultFromHandle(long handle) {
    CoreClosestFacilityResult result = null;
    if (handle != 0) {
      result = new CoreClosestFacilityResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getDirectionsLanguage() {
    return nativeGetDirectionsLanguage(getHandle());
  }

  public CoreArray getFacilities() {
    return CoreArray.createFromHandle(nativeGetFacilities(getHandle()));
  }

  public CoreArray getIncidents() {
    return CoreArray.createFromHandle(nativeGetIncidents(getHandle()));
  }

  public CoreArray getMessages() {
    return CoreArray.createFromHandle(nativeGetMessages(getHandle()));
  }

  public CoreArray getPointBarriers() {
    return CoreArray.createFromHandle(nativeGetPointBarriers(getHandle()));
  }

  public CoreArray getPolygonBarriers() {
    return CoreArray.createFromHandle(nativeGetPolygonBarriers(getHandle()));
  }

  public CoreArray getPolylineBarriers() {
    return CoreArray.createFromHandle(nativeGetPolylineBarriers(getHandle()));
  }

  /**
   * facilityIndex picks the facility and attributeName the cost attribute; the native array handle
   * that comes back is wrapped as a CoreArray.
   */
  public CoreArray getFacilityCosts(String attributeName, int facilityIndex) {
    return CoreArray.createFromHandle(nativeGetFacilityCosts(getHandle(), attributeName, facilityIndex));
  }

  public CoreArray getRankedFacilityIndexes(int incidentIndex) {
    return CoreArray.createFromHandle(nativeGetRankedFacilityIndexes(getHandle(), incidentIndex));
  }

  /**
   * Gives null when the native call returns a zero handle, since the route factory maps 0 to null;
   * a returned route owns its own handle and has its own disposal.
   */
  public CoreClosestFacilityRoute getRoute(int facilityIndex, int incidentIndex) {
    return CoreClosestFacilityRoute.createCoreClosestFacilityRouteFromHandle(nativeGetRoute(getHandle(), facilityIndex, incidentIndex));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose or the finalizer destroy the native
    // object; later calls find the flag set and skip everything.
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
      // Exceptions from disposal are printed rather than thrown, and the finally block still runs
      // super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDirectionsLanguage(long handle);
  private static native long nativeGetFacilities(long handle);
  private static native long nativeGetIncidents(long handle);
  private static native long nativeGetMessages(long handle);
  private static native long nativeGetPointBarriers(long handle);
  private static native long nativeGetPolygonBarriers(long handle);
  private static native long nativeGetPolylineBarriers(long handle);
  private static native long nativeGetRoute(long handle, int facilityIndex, int incidentIndex);
  private static native void nativeDestroy(long handle);
  private static native long nativeGetFacilityCosts(long handle, String attributeName, int facilityIndex);
  private static native long nativeGetRankedFacilityIndexes(long handle, int incidentIndex);
}
