/*
 * Wraps a native query-formats object reached through mHandle and reports which response formats
 * it supports through three boolean getters, each a direct native call on the handle. Wrappers
 * come from the public constructor or from createCoreQueryFormatsFromHandle, which sets the handle
 * after construction. The instance id is fetched from native once and then cached. The handle is
 * destroyed once, by close, dispose or the finalizer, and is zeroed afterwards.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreQueryFormats implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cache for getInstanceId. It is volatile so that a value written by one thread is seen by
   * others. Null means the id has not been fetched yet.
   */
  private volatile Long mInstanceId;

  public CoreQueryFormats() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreQueryFormats createCoreQueryFormatsFromHandle(final long handle) {
    CoreQueryFormats result = null;
    if (handle != 0) {
      result = new CoreQueryFormats();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Only the first call reaches native. Once the id is set, the cached value is returned even
    // after dispose has zeroed the handle.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public boolean getSupportsAMF() {
    return nativeGetSupportsAMF(getHandle());
  }

  public boolean getSupportsJSON() {
    return nativeGetSupportsJSON(getHandle());
  }

  public boolean getSupportsPBF() {
    return nativeGetSupportsPBF(getHandle());
  }

  private static native long nativeGetInstanceId(long handle);
  private static native boolean nativeGetSupportsAMF(long handle);
  private static native boolean nativeGetSupportsJSON(long handle);
  private static native boolean nativeGetSupportsPBF(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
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
      System.err.println("Error - exception thrown in finalizer of CoreQueryFormats.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
