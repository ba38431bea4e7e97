/*
 * Holds fence parameters built from a graphics overlay plus a number, and returns that overlay as
 * a new wrapper on request. The handle sits in the inherited mHandle. dispose sets this class's
 * flag, then defers release to the superclass dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native graphics overlay fence parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGraphicsOverlayFenceParameters extends CoreFenceParameters {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGraphicsOverlayFenceParameters() {
  }

  public CoreGraphicsOverlayFenceParameters(CoreGraphicsOverlay graphicsOverlay, double arg1) {
    // A null overlay is sent as handle 0; arg1 passes through unchanged.
    mHandle = nativeCreateWithGraphicsOverlayArg1((graphicsOverlay != null ? graphicsOverlay.getHandle() : 0), arg1);
  }

  public static CoreGraphicsOverlayFenceParameters createCoreGraphicsOverlayFenceParametersFromHandle(long handle) {
    CoreGraphicsOverlayFenceParameters result = null;
    // Only a nonzero handle produces a wrapper; zero yields null.
    if (handle != 0) {
      result = new CoreGraphicsOverlayFenceParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreGraphicsOverlay getGraphicsOverlay() {
    // Builds a CoreGraphicsOverlay through its factory, which wraps the handle via the private
    // constructor without creating a new native overlay.
    return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreGraphicsOverlayFenceParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreateWithGraphicsOverlayArg1(long graphicsOverlay, double arg1);
  private static native long nativeGetGraphicsOverlay(long handle);
}
