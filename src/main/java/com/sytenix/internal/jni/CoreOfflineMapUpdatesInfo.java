/*
 * Read-only wrapper over native updates information, reached through mHandle. The two availability
 * values come back as int codes and are mapped through CoreOfflineUpdateAvailability.fromValue.
 * The reopen flag and the size are passed through as native returns them, and every value is read
 * fresh from native on each call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline map updates info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineMapUpdatesInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOfflineMapUpdatesInfo() {
  }

  /**
   * Returns null for handle 0. Otherwise the wrapper adopts the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreOfflineMapUpdatesInfo createCoreOfflineMapUpdatesInfoFromHandle(long handle) {
    CoreOfflineMapUpdatesInfo result = null;
    if (handle != 0) {
      result = new CoreOfflineMapUpdatesInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreOfflineUpdateAvailability getDownloadAvailability() {
    return CoreOfflineUpdateAvailability.fromValue(nativeGetDownloadAvailability(getHandle()));
  }

  public boolean isMobileMapPackageReopenRequired() {
    return nativeIsMobileMapPackageReopenRequired(getHandle());
  }

  public long getScheduledUpdatesDownloadSize() {
    // Returns the long from native with no conversion in Java.
    return nativeGetScheduledUpdatesDownloadSize(getHandle());
  }

  public CoreOfflineUpdateAvailability getUploadAvailability() {
    // Uses the same int-code mapping as getDownloadAvailability.
    return CoreOfflineUpdateAvailability.fromValue(nativeGetUploadAvailability(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet makes destruction happen once, even if dispose and the finalizer race.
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
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapUpdatesInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeIsMobileMapPackageReopenRequired(long handle);
  private static native int nativeGetDownloadAvailability(long handle);
  private static native int nativeGetUploadAvailability(long handle);
  private static native long nativeGetScheduledUpdatesDownloadSize(long handle);
  private static native void nativeDestroy(long handle);
}
