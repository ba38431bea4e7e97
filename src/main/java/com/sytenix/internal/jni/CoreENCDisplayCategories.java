/*
 * Wraps a native set of three ENC display category switches, base, standard and other, each read
 * and written by passing the handle to a static native getter or setter. Within this class only
 * the factory assigns the handle, so instances built with the public constructor hold 0. close,
 * dispose and the finalizer all end in disposeInner, which destroys the native object once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native enc display categories through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreENCDisplayCategories implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreENCDisplayCategories() {
  }

  /**
   * Returns null for handle 0, otherwise a new wrapper that destroys that handle on disposal.
   */
  public static CoreENCDisplayCategories createCoreENCDisplayCategoriesFromHandle(long handle) {
    CoreENCDisplayCategories result = null;
    if (handle != 0) {
      result = new CoreENCDisplayCategories();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getDisplayBase() {
    return nativeGetDisplayBase(getHandle());
  }

  public boolean getOtherDisplay() {
    return nativeGetOtherDisplay(getHandle());
  }

  public boolean getStandardDisplay() {
    return nativeGetStandardDisplay(getHandle());
  }

  public void setDisplayBase(boolean value) {
    nativeSetDisplayBase(getHandle(), value);
  }

  public void setOtherDisplay(boolean value) {
    nativeSetOtherDisplay(getHandle(), value);
  }

  public void setStandardDisplay(boolean value) {
    nativeSetStandardDisplay(getHandle(), value);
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
      // A wrapper that never got a handle skips nativeDestroy but is still marked disposed.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are logged to standard error rather than thrown, and super.finalize() runs in
      // the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCDisplayCategories.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetDisplayBase(long handle);
  private static native boolean nativeGetOtherDisplay(long handle);
  private static native boolean nativeGetStandardDisplay(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetDisplayBase(long handle, boolean value);
  private static native void nativeSetOtherDisplay(long handle, boolean value);
  private static native void nativeSetStandardDisplay(long handle, boolean value);
}
