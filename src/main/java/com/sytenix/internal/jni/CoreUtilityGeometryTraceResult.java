/*
 * Extends the trace result wrapper with three geometry reads: multipoint, polygon and polyline.
 * Each read uses the inherited handle and a separate native method. Disposal sets a local flag and
 * then defers to the parent's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility geometry trace result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityGeometryTraceResult extends CoreUtilityTraceResult {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityGeometryTraceResult() {
  }

  public static CoreUtilityGeometryTraceResult createCoreUtilityGeometryTraceResultFromHandle(long handle) {
    CoreUtilityGeometryTraceResult result = null;
    if (handle != 0) {
      result = new CoreUtilityGeometryTraceResult();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Each of the three geometry getters queries native code separately and wraps the returned
   * handle in a new object on every call.
   */
  public CoreMultipoint getMultipoint() {
    return CoreMultipoint.createCoreMultipointFromHandle(nativeGetMultipoint(getHandle()));
  }

  public CorePolygon getPolygon() {
    return CorePolygon.createCorePolygonFromHandle(nativeGetPolygon(getHandle()));
  }

  public CorePolyline getPolyline() {
    return CorePolyline.createCorePolylineFromHandle(nativeGetPolyline(getHandle()));
  }

  public void dispose() {
    disposeInner();
    super.dispose();
  }

  /**
   * Private, so it does not replace the parent's disposal; it only records the first call.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityGeometryTraceResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetMultipoint(long handle);
  private static native long nativeGetPolygon(long handle);
  private static native long nativeGetPolyline(long handle);
}
