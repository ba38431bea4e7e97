/*
 * Holds a native delta-info handle and exposes four string properties. Each one is read from
 * native code on every call, with nothing cached in Java. The factory gives null for a zero
 * handle. Close, dispose and the finalizer share one once-only step that destroys the handle and
 * zeroes it, so later reads pass zero to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geodatabase delta info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeodatabaseDeltaInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeodatabaseDeltaInfo() {
  }

  /**
   * The wrapper adopts the handle as given and destroys it when disposed, so the caller must not
   * release that handle separately.
   */
  public static CoreGeodatabaseDeltaInfo createCoreGeodatabaseDeltaInfoFromHandle(long handle) {
    CoreGeodatabaseDeltaInfo result = null;
    if (handle != 0) {
      result = new CoreGeodatabaseDeltaInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getDownloadDeltaPath() {
    // Every call crosses to native code; after disposal it passes a zero handle.
    return nativeGetDownloadDeltaPath(getHandle());
  }

  public String getFeatureServiceURL() {
    return nativeGetFeatureServiceURL(getHandle());
  }

  public String getGeodatabasePath() {
    return nativeGetGeodatabasePath(getHandle());
  }

  public String getUploadDeltaPath() {
    return nativeGetUploadDeltaPath(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The flag guard means a finalizer run after close does not destroy the handle a second time.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseDeltaInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDownloadDeltaPath(long handle);
  private static native String nativeGetFeatureServiceURL(long handle);
  private static native String nativeGetGeodatabasePath(long handle);
  private static native String nativeGetUploadDeltaPath(long handle);
  private static native void nativeDestroy(long handle);
}
