/*
 * Job object for a vector tile export or a style resource export, kept in the native handle
 * inherited from CoreJob. Its getters read the paths, parameters, portal item and result straight
 * from native code and wrap each returned handle in a fresh Java object. Disposal sets a one-shot
 * flag and then hands over to CoreJob.dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native export vector tiles job through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreExportVectorTilesJob extends CoreJob implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreExportVectorTilesJob() {
  }

  /**
   * A zero handle yields null; a nonzero one is stored directly in the inherited mHandle.
   */
  public static CoreExportVectorTilesJob createCoreExportVectorTilesJobFromHandle(long handle) {
    CoreExportVectorTilesJob result = null;
    if (handle != 0) {
      result = new CoreExportVectorTilesJob();
      result.mHandle = handle;
    }
    return result;
  }

  public String getItemResourceCachePath() {
    return nativeGetItemResourceCachePath(getHandle());
  }

  public CoreExportVectorTilesParameters getParameters() {
    // Returns a new wrapper that owns the handle native code hands back and destroys it on
    // dispose; a zero handle gives null.
    return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetParameters(getHandle()));
  }

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  public CoreExportVectorTilesResult getResult() {
    // Each call wraps the native result handle in a new CoreExportVectorTilesResult, or returns
    // null when that handle is zero.
    return CoreExportVectorTilesResult.createCoreExportVectorTilesResultFromHandle(nativeGetResult(getHandle()));
  }

  public String getVectorTileCachePath() {
    return nativeGetVectorTileCachePath(getHandle());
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
      System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetItemResourceCachePath(long handle);
  private static native String nativeGetVectorTileCachePath(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetParameters(long handle);
  private static native long nativeGetPortalItem(long handle);
  private static native long nativeGetResult(long handle);
}
