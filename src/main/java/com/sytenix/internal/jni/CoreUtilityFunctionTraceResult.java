/*
 * Extends the trace result wrapper with one read, the function outputs as a CoreArray, taken
 * through the inherited handle. Its dispose marks a local flag and then calls the parent's
 * dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility function trace result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityFunctionTraceResult extends CoreUtilityTraceResult {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityFunctionTraceResult() {
  }

  /**
   * Handle 0 yields null; a nonzero handle is stored in the inherited mHandle of a new instance.
   */
  public static CoreUtilityFunctionTraceResult createCoreUtilityFunctionTraceResultFromHandle(long handle) {
    CoreUtilityFunctionTraceResult result = null;
    if (handle != 0) {
      result = new CoreUtilityFunctionTraceResult();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArray getFunctionOutputs() {
    return CoreArray.createFromHandle(nativeGetFunctionOutputs(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityFunctionTraceResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetFunctionOutputs(long handle);
}
