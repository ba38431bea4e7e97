/*
 * Gives access to what a vector tile export produced: a vector tile cache and an item resource
 * cache. Each is fetched from native code and wrapped anew on every call. The result's own handle
 * is destroyed at most once, by whichever of close, dispose or the finalizer runs first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native export vector tiles result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreExportVectorTilesResult implements Closeable {
  static {
    // Runs environment initialization when the class is first initialized, before any native
    // method here can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreExportVectorTilesResult() {
  }

  /**
   * A zero handle yields null; otherwise the wrapper adopts the handle and later destroys it.
   */
  public static CoreExportVectorTilesResult createCoreExportVectorTilesResultFromHandle(long handle) {
    CoreExportVectorTilesResult result = null;
    if (handle != 0) {
      result = new CoreExportVectorTilesResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreItemResourceCache getItemResourceCache() {
    return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetItemResourceCache(getHandle()));
  }

  public CoreVectorTileCache getVectorTileCache() {
    return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetVectorTileCache(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The flag makes later calls no-ops, and zeroing mHandle leaves getHandle returning 0
    // afterwards.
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
      System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetItemResourceCache(long handle);
  private static native long nativeGetVectorTileCache(long handle);
  private static native void nativeDestroy(long handle);
}
