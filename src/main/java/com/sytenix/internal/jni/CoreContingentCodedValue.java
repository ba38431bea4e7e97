/*
 * Contingent value subtype holding a coded value. The handle and its release come from
 * CoreContingentValue; this class adds the coded value getter and an uncached instance id.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native contingent coded value through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreContingentCodedValue extends CoreContingentValue implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreContingentCodedValue() {
  }

  public static CoreContingentCodedValue createCoreContingentCodedValueFromHandle(long handle) {
    CoreContingentCodedValue result = null;
    if (handle != 0) {
      result = new CoreContingentCodedValue();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreCodedValue getCodedValue() {
    // Each call wraps the native coded value handle in a new CoreCodedValue.
    return CoreCodedValue.createCoreCodedValueFromHandle(nativeGetCodedValue(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
    // The local step only flips this class's flag; the native destroy happens in the base dispose.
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
      System.err.println("Error - exception thrown in finalizer of CoreContingentCodedValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // The base finalizer destroys the native handle if dispose was never called.
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetCodedValue(long handle);
}
