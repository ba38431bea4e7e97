/*
 * Read-only wrapper over a native ownership-based access control record. Five boolean getters each
 * forward to a native call on mHandle, and a guarded dispose releases the handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native ownership based access control info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOwnershipBasedAccessControlInfo implements Closeable {
  static {
    // Runs when the class is first initialized, before any native getter here can be reached.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object and leaves mHandle at 0, so instances holding data come only from the
   * from-handle factory.
   */
  public CoreOwnershipBasedAccessControlInfo() {
  }

  public static CoreOwnershipBasedAccessControlInfo createCoreOwnershipBasedAccessControlInfoFromHandle(long handle) {
    CoreOwnershipBasedAccessControlInfo result = null;
    // A zero handle yields null rather than an empty wrapper.
    if (handle != 0) {
      result = new CoreOwnershipBasedAccessControlInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Each getter calls native code every time, so the values are never cached; after dispose they
   * are read with handle 0.
   */
  public boolean getAllowAnonymousToDelete() {
    return nativeGetAllowAnonymousToDelete(getHandle());
  }

  public boolean getAllowAnonymousToUpdate() {
    return nativeGetAllowAnonymousToUpdate(getHandle());
  }

  public boolean getAllowOthersToDelete() {
    return nativeGetAllowOthersToDelete(getHandle());
  }

  public boolean getAllowOthersToQuery() {
    return nativeGetAllowOthersToQuery(getHandle());
  }

  public boolean getAllowOthersToUpdate() {
    return nativeGetAllowOthersToUpdate(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller among close, dispose and finalize gets past this test, so the native
    // handle is destroyed at most once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed even when it was already 0, so getHandle reports 0 from here on.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Any Exception is printed to standard error and swallowed, and super.finalize() runs
      // regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOwnershipBasedAccessControlInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetAllowAnonymousToDelete(long handle);
  private static native boolean nativeGetAllowAnonymousToUpdate(long handle);
  private static native boolean nativeGetAllowOthersToDelete(long handle);
  private static native boolean nativeGetAllowOthersToQuery(long handle);
  private static native boolean nativeGetAllowOthersToUpdate(long handle);
  private static native void nativeDestroy(long handle);
}
