/*
 * Wraps a native sort specification, a field name plus a sort order, and reads and writes each
 * part through static native calls on mHandle. close, dispose and the finalizer all reach a single
 * guarded release.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native order by through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOrderBy implements Closeable {
  static {
    // Runs once, when the class is first initialized, before any native method here can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOrderBy() {
  }

  public CoreOrderBy(String arg0, CoreSortOrder sortOrder) {
    // sortOrder is turned into its int value first, so a null sortOrder throws before any native
    // object is created.
    mHandle = nativeCreateWithArg0SortOrder(arg0, sortOrder.getValue());
  }

  public static CoreOrderBy createCoreOrderByFromHandle(long handle) {
    CoreOrderBy result = null;
    if (handle != 0) {
      result = new CoreOrderBy();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getFieldName() {
    return nativeGetFieldName(getHandle());
  }

  public CoreSortOrder getSortOrder() {
    // The native int is mapped back to the enum through fromValue.
    return CoreSortOrder.fromValue(nativeGetSortOrder(getHandle()));
  }

  public void setFieldName(String value) {
    nativeSetFieldName(getHandle(), value);
  }

  public void setSortOrder(CoreSortOrder sortOrder) {
    nativeSetSortOrder(getHandle(), sortOrder.getValue());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose or finalize go on, so the handle is
    // destroyed at most once, even across threads.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Cleared afterward, so later getters and setters pass 0 to native code instead of a freed
      // handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOrderBy.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetFieldName(long handle);
  private static native int nativeGetSortOrder(long handle);
  private static native long nativeCreateWithArg0SortOrder(String arg0, int sortOrder);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetFieldName(long handle, String value);
  private static native void nativeSetSortOrder(long handle, int sortOrder);
}
