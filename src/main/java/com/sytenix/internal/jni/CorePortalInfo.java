/*
 * Owns a native portal info handle. The handle is made from a string by the value constructor or
 * adopted by the factory. No native operation besides destroy is declared.
 * CorePortal.setPortalInfoOrError sends this handle to native code, and an atomic flag lets
 * disposal run at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native portal info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CorePortalInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CorePortalInfo() {
  }

  public CorePortalInfo(String value) {
    // Creates a new native portal info from the string; this wrapper owns the handle.
    mHandle = nativeCreateWithValue(value);
  }

  public static CorePortalInfo createCorePortalInfoFromHandle(long handle) {
    CorePortalInfo result = null;
    // A zero handle yields null rather than an empty wrapper.
    if (handle != 0) {
      result = new CorePortalInfo();
      result.mHandle = handle;
    }
    return result;
  }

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
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed after disposal, so getHandle then returns zero.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePortalInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreateWithValue(String value);
  private static native void nativeDestroy(long handle);
}
