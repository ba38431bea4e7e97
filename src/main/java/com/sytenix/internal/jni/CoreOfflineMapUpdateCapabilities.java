/*
 * Read-only wrapper over a native capabilities object. Its two boolean queries are forwarded
 * through mHandle, and disposal destroys the handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline map update capabilities through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineMapUpdateCapabilities implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOfflineMapUpdateCapabilities() {
  }

  /**
   * Returns null for handle 0. Otherwise the new wrapper adopts the handle and destroys it when
   * disposed or finalized.
   */
  public static CoreOfflineMapUpdateCapabilities createCoreOfflineMapUpdateCapabilitiesFromHandle(long handle) {
    CoreOfflineMapUpdateCapabilities result = null;
    if (handle != 0) {
      result = new CoreOfflineMapUpdateCapabilities();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getSupportsScheduledUpdatesForFeatures() {
    // Reads the value from native on every call; nothing is cached on the Java side.
    return nativeGetSupportsScheduledUpdatesForFeatures(getHandle());
  }

  public boolean getSupportsSyncWithFeatureServices() {
    return nativeGetSupportsSyncWithFeatureServices(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet makes the destroy path run once, even when dispose and the finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes getHandle report 0 from here on.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapUpdateCapabilities.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetSupportsScheduledUpdatesForFeatures(long handle);
  private static native boolean nativeGetSupportsSyncWithFeatureServices(long handle);
  private static native void nativeDestroy(long handle);
}
