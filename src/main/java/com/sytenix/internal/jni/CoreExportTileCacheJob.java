/*
 * Job object for a tile cache export, holding its native handle in the field inherited from
 * CoreJob. Handles returned by the factory and by getResult are wrapped into Java objects.
 * Disposal sets a one-shot flag before delegating to CoreJob.dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native export tile cache job through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreExportTileCacheJob extends CoreJob implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreExportTileCacheJob() {
  }

  /**
   * A zero handle yields null; otherwise the handle goes straight into the inherited mHandle.
   */
  public static CoreExportTileCacheJob createCoreExportTileCacheJobFromHandle(long handle) {
    CoreExportTileCacheJob result = null;
    if (handle != 0) {
      result = new CoreExportTileCacheJob();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Each call builds a fresh CoreTileCache from the handle that native code returns.
   */
  public CoreTileCache getResult() {
    return CoreTileCache.createCoreTileCacheFromHandle(nativeGetResult(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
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
      System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetResult(long handle);
}
