/*
 * Holds a native edit result handle and turns the native edit results array and feature table into
 * Java wrappers on request. Handles come in through createCoreFeatureTableEditResultFromHandle,
 * and every getter reads mHandle. The disposal path destroys the native object at most once and
 * then leaves mHandle at zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature table edit result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureTableEditResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFeatureTableEditResult() {
  }

  /**
   * A zero handle yields null, so callers must check for it; any other handle is stored as this
   * wrapper's mHandle.
   */
  public static CoreFeatureTableEditResult createCoreFeatureTableEditResultFromHandle(long handle) {
    CoreFeatureTableEditResult result = null;
    if (handle != 0) {
      result = new CoreFeatureTableEditResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getEditResults() {
    return CoreArray.createFromHandle(nativeGetEditResults(getHandle()));
  }

  public CoreFeatureTable getFeatureTable() {
    return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The flag flips only for the first caller, so close, dispose and finalize together destroy
    // the native object at most once.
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
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTableEditResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetEditResults(long handle);
  private static native long nativeGetFeatureTable(long handle);
  private static native void nativeDestroy(long handle);
}
