/*
 * Wraps a native set of feature service capability flags and reads six of them: create, delete,
 * editing, query, sync and update. Each flag is a direct boolean from native code. The wrapper
 * owns mHandle itself. close delegates to dispose, and dispose and finalize both go through
 * disposeInner, so the native object is destroyed at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature service capabilities through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureServiceCapabilities implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * compareAndSet on this flag lets exactly one of close, dispose or the finalizer run the
   * release, even when they race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFeatureServiceCapabilities() {
  }

  public static CoreFeatureServiceCapabilities createCoreFeatureServiceCapabilitiesFromHandle(long handle) {
    CoreFeatureServiceCapabilities result = null;
    // Returns null for handle 0, so callers can tell a missing native object apart from a wrapper.
    if (handle != 0) {
      result = new CoreFeatureServiceCapabilities();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getSupportsCreate() {
    return nativeGetSupportsCreate(getHandle());
  }

  public boolean getSupportsDelete() {
    return nativeGetSupportsDelete(getHandle());
  }

  public boolean getSupportsEditing() {
    return nativeGetSupportsEditing(getHandle());
  }

  public boolean getSupportsQuery() {
    return nativeGetSupportsQuery(getHandle());
  }

  public boolean getSupportsSync() {
    return nativeGetSupportsSync(getHandle());
  }

  public boolean getSupportsUpdate() {
    return nativeGetSupportsUpdate(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Example: close() sets the flag and destroys the object; when the finalizer later runs,
    // compareAndSet fails and nativeDestroy is not called a second time.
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
      System.err.println("Error - exception thrown in finalizer of CoreFeatureServiceCapabilities.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Always reached, so Object.finalize runs even if the release threw and was only logged to
      // stderr.
      super.finalize();
    }
  }

  private static native boolean nativeGetSupportsCreate(long handle);
  private static native boolean nativeGetSupportsDelete(long handle);
  private static native boolean nativeGetSupportsEditing(long handle);
  private static native boolean nativeGetSupportsQuery(long handle);
  private static native boolean nativeGetSupportsSync(long handle);
  private static native boolean nativeGetSupportsUpdate(long handle);
  private static native void nativeDestroy(long handle);
}
