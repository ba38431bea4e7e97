/*
 * Contingent value subtype for the null-value kind, adding only an instance id that is read from
 * the native side on each call. The handle and its release belong to CoreContingentValue.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native contingent null value through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreContingentNullValue extends CoreContingentValue implements CoreInstanceId {
  /**
   * Separate from the base class's private flag; it guards only the empty local disposal step.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreContingentNullValue() {
  }

  public static CoreContingentNullValue createCoreContingentNullValueFromHandle(long handle) {
    CoreContingentNullValue result = null;
    if (handle != 0) {
      result = new CoreContingentNullValue();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
    // The base dispose performs the single native destroy.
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
      System.err.println("Error - exception thrown in finalizer of CoreContingentNullValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Delegating here lets the base finalizer release the handle when the object is collected
      // without being disposed.
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
}
