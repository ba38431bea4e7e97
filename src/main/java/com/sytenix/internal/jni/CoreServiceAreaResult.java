/*
 * Gives read access to a native service area solve result: arrays of facilities, messages and the
 * three barrier kinds, plus result polygons and polylines looked up by facility index. Every
 * getter passes mHandle to a static native method and wraps the returned handle with
 * CoreArray.createFromHandle, and nothing is cached. The handle is set by the factory and
 * destroyed once by disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service area result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceAreaResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceAreaResult() {
  }

  /**
   * Handle 0 gives null; otherwise the wrapper owns the handle until disposal.
   */
  public static CoreServiceAreaResult createCoreServiceAreaResultFromHandle(long handle) {
    CoreServiceAreaResult result = null;
    if (handle != 0) {
      result = new CoreServiceAreaResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getFacilities() {
    return CoreArray.createFromHandle(nativeGetFacilities(getHandle()));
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

  public CoreArray getResultPolygons(int facilityIndex) {
    // facilityIndex is passed to native code without a range check on the Java side, and
    // getResultPolylines does the same.
    return CoreArray.createFromHandle(nativeGetResultPolygons(getHandle(), facilityIndex));
  }

  public CoreArray getResultPolylines(int facilityIndex) {
    return CoreArray.createFromHandle(nativeGetResultPolylines(getHandle(), facilityIndex));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets a single caller destroy the handle. Later dispose, close or finalize
    // calls find the flag set and do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged, not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetFacilities(long handle);
  private static native long nativeGetMessages(long handle);
  private static native long nativeGetPointBarriers(long handle);
  private static native long nativeGetPolygonBarriers(long handle);
  private static native long nativeGetPolylineBarriers(long handle);
  private static native long nativeGetResultPolygons(long handle, int facilityIndex);
  private static native long nativeGetResultPolylines(long handle, int facilityIndex);
  private static native void nativeDestroy(long handle);
}
