/*
 * Read-only wrapper around a native size-estimate result. getFileSize and getTileCount each query
 * native code through the stored handle, and disposal destroys that handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native estimate tile cache size result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreEstimateTileCacheSizeResult implements Closeable {
  static {
    // Runs the environment's initialize call when the class is first initialized, before any of
    // its native methods can be reached.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreEstimateTileCacheSizeResult() {
  }

  /**
   * Zero means no native object and yields null; otherwise the wrapper takes the handle as its own
   * and destroys it when disposed.
   */
  public static CoreEstimateTileCacheSizeResult createCoreEstimateTileCacheSizeResultFromHandle(long handle) {
    CoreEstimateTileCacheSizeResult result = null;
    if (handle != 0) {
      result = new CoreEstimateTileCacheSizeResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public long getFileSize() {
    return nativeGetFileSize(getHandle());
  }

  public long getTileCount() {
    return nativeGetTileCount(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The flag turns repeat calls from close, dispose and the finalizer into no-ops, and zeroing
    // mHandle afterwards makes getHandle report 0 once released.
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
      System.err.println("Error - exception thrown in finalizer of CoreEstimateTileCacheSizeResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetFileSize(long handle);
  private static native long nativeGetTileCount(long handle);
  private static native void nativeDestroy(long handle);
}
