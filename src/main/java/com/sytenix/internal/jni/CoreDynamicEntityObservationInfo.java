/*
 * Wraps a native dynamic entity observation info, whose one property, the observation, is fetched
 * through the handle and rewrapped by the observation's factory. In this class only the factory
 * assigns the handle, and disposeInner destroys it at most once on close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native dynamic entity observation info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDynamicEntityObservationInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDynamicEntityObservationInfo() {
  }

  /**
   * A zero handle gives null; a nonzero one, for example 7, gives a new wrapper with mHandle 7.
   */
  public static CoreDynamicEntityObservationInfo createCoreDynamicEntityObservationInfoFromHandle(long handle) {
    CoreDynamicEntityObservationInfo result = null;
    if (handle != 0) {
      result = new CoreDynamicEntityObservationInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDynamicEntityObservation getObservation() {
    return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetObservation(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Left at 0 after destruction, so getObservation afterwards passes 0 instead of the
      // destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityObservationInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetObservation(long handle);
  private static native void nativeDestroy(long handle);
}
