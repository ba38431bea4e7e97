/*
 * Exposes a native suggestion's label and whether it is a collection, as read-only properties
 * fetched from native code on each call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native suggest result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreSuggestResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSuggestResult() {
  }

  /**
   * Handle 0 gives null; otherwise the new wrapper owns the handle and destroys it when disposed.
   */
  public static CoreSuggestResult createCoreSuggestResultFromHandle(long handle) {
    CoreSuggestResult result = null;
    if (handle != 0) {
      result = new CoreSuggestResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Both getters query native code each time; nothing is cached in Java.
   */
  public boolean getIsCollection() {
    return nativeGetIsCollection(getHandle());
  }

  public String getLabel() {
    return nativeGetLabel(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first dispose destroy the handle; afterwards mHandle is 0 and
    // later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * Disposal errors are printed, not thrown, and super.finalize() still runs through finally.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSuggestResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetLabel(long handle);
  private static native boolean nativeGetIsCollection(long handle);
  private static native void nativeDestroy(long handle);
}
