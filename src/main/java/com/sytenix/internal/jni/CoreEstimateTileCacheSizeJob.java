/*
 * Java side of a job whose native handle lives in the field inherited from CoreJob. A nonzero
 * handle from native code is wrapped by the factory, and getResult and getInstanceId pass that
 * handle to static native methods. Disposal flips a one-shot flag and then hands off to
 * CoreJob.dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native estimate tile cache size job through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreEstimateTileCacheSizeJob extends CoreJob implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreEstimateTileCacheSizeJob() {
  }

  /**
   * A zero handle yields null, so callers must check before use; a nonzero handle is stored
   * directly in the inherited mHandle.
   */
  public static CoreEstimateTileCacheSizeJob createCoreEstimateTileCacheSizeJobFromHandle(long handle) {
    CoreEstimateTileCacheSizeJob result = null;
    if (handle != 0) {
      result = new CoreEstimateTileCacheSizeJob();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Each call wraps the native result handle in a new result object, which comes back null when
   * that handle is zero.
   */
  public CoreEstimateTileCacheSizeResult getResult() {
    return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetResult(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreEstimateTileCacheSizeJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetResult(long handle);
}
