/*
 * Adds offline map sync accessors to the job wrapper it extends: geodatabase delta infos, portal
 * items, the sync parameters and the sync result. Each accessor reads from native code through the
 * handle inherited from CoreJob. Releasing the handle is left to CoreJob: dispose first runs this
 * class's guarded step, then defers to super.dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline map sync job through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineMapSyncJob extends CoreJob implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOfflineMapSyncJob() {
  }

  public static CoreOfflineMapSyncJob createCoreOfflineMapSyncJobFromHandle(long handle) {
    CoreOfflineMapSyncJob result = null;
    if (handle != 0) {
      result = new CoreOfflineMapSyncJob();
      // mHandle is inherited from CoreJob, which is why the factory can set it on the new
      // instance.
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArrayObservable getGeodatabaseDeltaInfos() {
    // An observable array wrapper is made per call; getPortalItems does the same for portal items.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetGeodatabaseDeltaInfos(getHandle()));
  }

  public CoreOfflineMapSyncParameters getParameters() {
    return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetParameters(getHandle()));
  }

  public CoreArrayObservable getPortalItems() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetPortalItems(getHandle()));
  }

  public CoreOfflineMapSyncResult getResult() {
    // Wraps the native result handle; a zero handle gives null through the result factory.
    return CoreOfflineMapSyncResult.createCoreOfflineMapSyncResultFromHandle(nativeGetResult(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Fetched from native code on each call, with no caching.
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
    // The subclass step runs before CoreJob's dispose, which handles the native handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // finally chains to the superclass finalizer whether or not disposeInner threw.
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetGeodatabaseDeltaInfos(long handle);
  private static native long nativeGetParameters(long handle);
  private static native long nativeGetPortalItems(long handle);
  private static native long nativeGetResult(long handle);
}
