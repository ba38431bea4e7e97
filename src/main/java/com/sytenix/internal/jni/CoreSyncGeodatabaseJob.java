/*
 * Adds sync-specific reads on top of CoreJob: the delta info, the result element and the instance
 * id. Each is fetched from native through the inherited handle and wrapped by the matching
 * factory. dispose sets this class's own flag and then calls CoreJob's dispose, while finalize
 * does the same flag step before calling CoreJob's finalize.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native sync geodatabase job through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreSyncGeodatabaseJob extends CoreJob implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSyncGeodatabaseJob() {
  }

  /**
   * mHandle is inherited from CoreJob; a zero handle gives null.
   */
  public static CoreSyncGeodatabaseJob createCoreSyncGeodatabaseJobFromHandle(long handle) {
    CoreSyncGeodatabaseJob result = null;
    if (handle != 0) {
      result = new CoreSyncGeodatabaseJob();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreGeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {
    return CoreGeodatabaseDeltaInfo.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetGeodatabaseDeltaInfo(getHandle()));
  }

  public CoreElement getResult() {
    return CoreElement.createCoreElementFromHandle(nativeGetResult(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Not cached: every call goes to native.
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
    // CoreJob's dispose runs after this class's flag step, on every call to dispose.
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
      System.err.println("Error - exception thrown in finalizer of CoreSyncGeodatabaseJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetGeodatabaseDeltaInfo(long handle);
  private static native long nativeGetResult(long handle);
}
