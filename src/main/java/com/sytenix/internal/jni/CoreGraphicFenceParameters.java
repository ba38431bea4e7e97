/*
 * Holds fence parameters built either from a single value or from an array plus a number, and
 * reads back the graphics array. The handle lives in the inherited mHandle. dispose sets this
 * class's own flag and then always hands release to the superclass dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native graphic fence parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGraphicFenceParameters extends CoreFenceParameters {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGraphicFenceParameters() {
  }

  public CoreGraphicFenceParameters(double value) {
    mHandle = nativeCreateWithValue(value);
  }

  public CoreGraphicFenceParameters(CoreArray array, double arg1) {
    // A null array is sent as handle 0; arg1 is passed unchanged.
    mHandle = nativeCreateWithArrayArg1((array != null ? array.getHandle() : 0), arg1);
  }

  public static CoreGraphicFenceParameters createCoreGraphicFenceParametersFromHandle(long handle) {
    CoreGraphicFenceParameters result = null;
    // A zero handle gives null, so callers must check the result.
    if (handle != 0) {
      result = new CoreGraphicFenceParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArray getGraphics() {
    return CoreArray.createFromHandle(nativeGetGraphics(getHandle()));
  }

  public void dispose() {
    disposeInner();
    // Runs on every call, not only the first, so guarding against repeated release is left to the
    // superclass.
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
      System.err.println("Error - exception thrown in finalizer of CoreGraphicFenceParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreateWithArrayArg1(long array, double arg1);
  private static native long nativeCreateWithValue(double value);
  private static native long nativeGetGraphics(long handle);
}
