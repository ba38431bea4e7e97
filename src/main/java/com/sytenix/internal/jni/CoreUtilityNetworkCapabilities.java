/*
 * Wraps a native capabilities handle with two boolean queries: whether associations can be queried
 * and whether tracing is supported. Both getters forward mHandle to native code, and close,
 * dispose and the finalizer share one teardown path guarded by an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility network capabilities through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityNetworkCapabilities implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityNetworkCapabilities() {
  }

  /**
   * Handle 0 yields null. Any other handle is adopted by the new wrapper and destroyed later on
   * disposal.
   */
  public static CoreUtilityNetworkCapabilities createCoreUtilityNetworkCapabilitiesFromHandle(long handle) {
    CoreUtilityNetworkCapabilities result = null;
    if (handle != 0) {
      result = new CoreUtilityNetworkCapabilities();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getSupportsQueryAssociations() {
    return nativeGetSupportsQueryAssociations(getHandle());
  }

  public boolean getSupportsTrace() {
    return nativeGetSupportsTrace(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only one caller destroy the handle. Afterwards mHandle is 0, and both
    // getters pass 0 to native code.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Errors during finalization are printed, and super.finalize runs regardless.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkCapabilities.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetSupportsQueryAssociations(long handle);
  private static native boolean nativeGetSupportsTrace(long handle);
  private static native void nativeDestroy(long handle);
}
