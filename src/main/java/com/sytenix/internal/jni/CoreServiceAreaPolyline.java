/*
 * Reads a native service area polyline: its geometry, the network locations at its from and to
 * ends, and the cumulative cost at each end for a named attribute. There are no setters. Every
 * getter passes mHandle to a static native method, and the handle, set by the factory, is
 * destroyed once by disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service area polyline through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceAreaPolyline implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceAreaPolyline() {
  }

  /**
   * Handle 0 gives null; any other handle is owned by the returned wrapper.
   */
  public static CoreServiceAreaPolyline createCoreServiceAreaPolylineFromHandle(long handle) {
    CoreServiceAreaPolyline result = null;
    if (handle != 0) {
      result = new CoreServiceAreaPolyline();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreNetworkLocation getFromNetworkLocation() {
    return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetFromNetworkLocation(getHandle()));
  }

  public CorePolyline getGeometry() {
    return CorePolyline.createCorePolylineFromHandle(nativeGetGeometry(getHandle()));
  }

  public CoreNetworkLocation getToNetworkLocation() {
    return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetToNetworkLocation(getHandle()));
  }

  public double getFromCumulativeCost(String attributeName) {
    // attributeName is passed to native code unchanged, and the Java side does no checking of it,
    // null included.
    return nativeGetFromCumulativeCost(getHandle(), attributeName);
  }

  public double getToCumulativeCost(String attributeName) {
    return nativeGetToCumulativeCost(getHandle(), attributeName);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of dispose, close and finalize passes compareAndSet, so nativeDestroy runs at
    // most once; after that mHandle is 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed to standard error and swallowed, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaPolyline.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetFromCumulativeCost(long handle, String attributeName);
  private static native double nativeGetToCumulativeCost(long handle, String attributeName);
  private static native long nativeGetFromNetworkLocation(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetToNetworkLocation(long handle);
  private static native void nativeDestroy(long handle);
}
