/*
 * Mutable settings for a tile cache export, stored in a native object. The public constructor
 * creates that object, while the factory and clone adopt a handle native code already made.
 * Getters and setters pass the handle straight to native methods, and geometry and vector values
 * come back as new wrappers. The handle is destroyed at most once, by whichever of close, dispose
 * or the finalizer runs first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native export tile cache parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreExportTileCacheParameters implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreExportTileCacheParameters() {
    // Unlike the factory, this constructor allocates a fresh native object, which this wrapper
    // then owns.
    mHandle = nativeCreate();
  }

  /**
   * Private, so only the factory can adopt an existing handle.
   */
  private CoreExportTileCacheParameters(long handle) {
    mHandle = handle;
  }

  public static CoreExportTileCacheParameters createCoreExportTileCacheParametersFromHandle(long handle) {
    CoreExportTileCacheParameters result = null;
    if (handle != 0) {
      result = new CoreExportTileCacheParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeometry getAreaOfInterest() {
    // A new geometry wrapper is built on each call from the handle that native code returns.
    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  public float getCompressionQuality() {
    return nativeGetCompressionQuality(getHandle());
  }

  public CoreVector getLevelIds() {
    return CoreVector.createCoreVectorFromHandle(nativeGetLevelIds(getHandle()));
  }

  public void setAreaOfInterest(CoreGeometry geometry) {
    // A null geometry is sent to native code as handle 0.
    nativeSetAreaOfInterest(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public void setCompressionQuality(float value) {
    nativeSetCompressionQuality(getHandle(), value);
  }

  public CoreExportTileCacheParameters clone() {
    // The clone is a separate wrapper around the handle nativeClone returns and is disposed
    // independently of this one; a zero handle gives null.
    return CoreExportTileCacheParameters.createCoreExportTileCacheParametersFromHandle(nativeClone(getHandle()));
  }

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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native float nativeGetCompressionQuality(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreate();
  private static native long nativeGetAreaOfInterest(long handle);
  private static native long nativeGetLevelIds(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAreaOfInterest(long handle, long geometry);
  private static native void nativeSetCompressionQuality(long handle, float value);
}
