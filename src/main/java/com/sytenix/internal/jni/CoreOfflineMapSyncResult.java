/*
 * Read-only view of a finished offline map sync: an error flag, whether the mobile map package
 * must be reopened, and per-layer and per-table result dictionaries. Each getter calls native code
 * through mHandle and wraps any returned handle in a new wrapper. The factory supplies the handle,
 * and disposeInner releases it once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline map sync result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineMapSyncResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOfflineMapSyncResult() {
  }

  public static CoreOfflineMapSyncResult createCoreOfflineMapSyncResultFromHandle(long handle) {
    CoreOfflineMapSyncResult result = null;
    // A zero handle gives null.
    if (handle != 0) {
      result = new CoreOfflineMapSyncResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getHasErrors() {
    return nativeGetHasErrors(getHandle());
  }

  public boolean isMobileMapPackageReopenRequired() {
    // Read from native code on each call, not cached.
    return nativeIsMobileMapPackageReopenRequired(getHandle());
  }

  public CoreDictionary getLayerResults() {
    // A new dictionary wrapper is made per call; getTableResults does the same for tables.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerResults(getHandle()));
  }

  public CoreDictionary getTableResults() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableResults(getHandle()));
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
      // After zeroing, calls pass 0, and the compareAndSet guard blocks a second destroy.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // The exception is logged and swallowed so the finalizer never throws it; super.finalize
      // runs in finally.
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetHasErrors(long handle);
  private static native boolean nativeIsMobileMapPackageReopenRequired(long handle);
  private static native long nativeGetLayerResults(long handle);
  private static native long nativeGetTableResults(long handle);
  private static native void nativeDestroy(long handle);
}
