/*
 * Holds a native statistics query result and exposes its contents only through iterator(). Each
 * call to iterator() asks native code for a fresh iterator and wraps it. Wrappers come from the
 * static factory, which adopts a nonzero handle. Dispose, close and the finalizer all lead into
 * one guarded release.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native statistics query result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreStatisticsQueryResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreStatisticsQueryResult() {
  }

  /**
   * Returns null for handle 0; otherwise the new object owns the handle, so it must not also be
   * destroyed elsewhere.
   */
  public static CoreStatisticsQueryResult createCoreStatisticsQueryResultFromHandle(long handle) {
    CoreStatisticsQueryResult result = null;
    if (handle != 0) {
      result = new CoreStatisticsQueryResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreIterator iterator() {
    return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller flips the flag and destroys the handle; later close or finalize calls
    // do nothing.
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
      System.err.println("Error - exception thrown in finalizer of CoreStatisticsQueryResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeIterator(long handle);
  private static native void nativeDestroy(long handle);
}
