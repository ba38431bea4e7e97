/*
 * Adds an alias read to the geodatabase dataset base class for a native transportation network
 * dataset. Instances come from the no-argument constructor or from the handle factory, and dispose
 * sets a local flag before handing off to the base class's own dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native transportation network dataset through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreTransportationNetworkDataset extends CoreGeodatabaseDataset {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreTransportationNetworkDataset() {
  }

  /**
   * A zero handle gives null. Otherwise the wrapper is built with the no-argument constructor, and
   * the inherited mHandle is set afterwards.
   */
  public static CoreTransportationNetworkDataset createCoreTransportationNetworkDatasetFromHandle(long handle) {
    CoreTransportationNetworkDataset result = null;
    if (handle != 0) {
      result = new CoreTransportationNetworkDataset();
      result.mHandle = handle;
    }
    return result;
  }

  public String getAlias() {
    // Reads the alias from the native object on each call; nothing is cached on the Java side.
    return nativeGetAlias(getHandle());
  }

  public void dispose() {
    // The local flag is set before the base class disposes, so a later finalizer pass finds it
    // already taken.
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
      System.err.println("Error - exception thrown in finalizer of CoreTransportationNetworkDataset.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAlias(long handle);
}
