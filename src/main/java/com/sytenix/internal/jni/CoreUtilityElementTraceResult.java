/*
 * Extends the trace result wrapper with one read, the element collection, taken through the handle
 * the parent holds. Its dispose sets a local once-only flag and then defers to the parent's
 * dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility element trace result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityElementTraceResult extends CoreUtilityTraceResult {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityElementTraceResult() {
  }

  /**
   * Returns null for handle 0; otherwise it builds the instance with the no-arg constructor and
   * then assigns the inherited mHandle.
   */
  public static CoreUtilityElementTraceResult createCoreUtilityElementTraceResultFromHandle(long handle) {
    CoreUtilityElementTraceResult result = null;
    if (handle != 0) {
      result = new CoreUtilityElementTraceResult();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArray getElements() {
    return CoreArray.createFromHandle(nativeGetElements(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityElementTraceResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetElements(long handle);
}
