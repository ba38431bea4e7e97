/*
 * Contingent value subtype bounded by a minimum and a maximum element. Each bound is read from the
 * native side and wrapped in a new CoreElement per call; the handle and its release come from
 * CoreContingentValue.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native contingent range value through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreContingentRangeValue extends CoreContingentValue implements CoreInstanceId {
  /**
   * Guards only this class's empty disposal step; the base class keeps its own flag.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreContingentRangeValue() {
  }

  public static CoreContingentRangeValue createCoreContingentRangeValueFromHandle(long handle) {
    CoreContingentRangeValue result = null;
    if (handle != 0) {
      result = new CoreContingentRangeValue();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreElement getMaxValue() {
    // Nothing is cached here, so each call goes back to the native side.
    return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
  }

  public CoreElement getMinValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
    // The local step runs first, then the base dispose, which makes the single native destroy
    // call.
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
      System.err.println("Error - exception thrown in finalizer of CoreContingentRangeValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // The base finalizer still destroys the handle if dispose was never called.
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetMaxValue(long handle);
  private static native long nativeGetMinValue(long handle);
}
