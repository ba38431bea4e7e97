/*
 * Carries one layer's outcome from a sync: the layer id, the table name and the edit results, each
 * read from a native object through mHandle. Instances come from the factory, which wraps an
 * existing nonzero handle. Close, dispose and finalize all release that handle through
 * disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native sync layer result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreSyncLayerResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSyncLayerResult() {
  }

  public static CoreSyncLayerResult createCoreSyncLayerResultFromHandle(long handle) {
    CoreSyncLayerResult result = null;
    if (handle != 0) {
      result = new CoreSyncLayerResult();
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

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }

  public String getTableName() {
    // The native method returns a Java String directly, so there is no UTF-8 byte decoding here,
    // unlike the byte-array getters.
    return nativeGetTableName(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // At most one destroy per wrapper, even if close and the finalizer overlap.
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
      System.err.println("Error - exception thrown in finalizer of CoreSyncLayerResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetTableName(long handle);
  private static native long nativeGetEditResults(long handle);
  private static native long nativeGetLayerId(long handle);
  private static native void nativeDestroy(long handle);
}
