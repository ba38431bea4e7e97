/*
 * Adds a description and the related geo package to the raster wrapper it extends, reading both
 * through the handle inherited from that parent. dispose sets this class's own flag and then calls
 * the parent's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geo package raster through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoPackageRaster extends CoreRaster {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoPackageRaster() {
  }

  /**
   * Sets the inherited mHandle directly; a zero handle gives null.
   */
  public static CoreGeoPackageRaster createCoreGeoPackageRasterFromHandle(long handle) {
    CoreGeoPackageRaster result = null;
    if (handle != 0) {
      result = new CoreGeoPackageRaster();
      result.mHandle = handle;
    }
    return result;
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public CoreGeoPackage getGeoPackage() {
    // Each call builds a new CoreGeoPackage over the returned handle, and that wrapper destroys
    // the handle when it is disposed.
    return CoreGeoPackage.createCoreGeoPackageFromHandle(nativeGetGeoPackage(getHandle()));
  }

  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoPackageRaster.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDescription(long handle);
  private static native long nativeGetGeoPackage(long handle);
}
