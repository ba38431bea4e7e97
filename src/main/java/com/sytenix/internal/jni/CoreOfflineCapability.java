/*
 * Read-only view of a native offline capability: whether it supports offline use, whether it
 * remains online, and its error. Each getter asks native code on every call rather than caching.
 * The public constructor leaves the handle at 0, so a usable instance comes from the factory.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline capability through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineCapability implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOfflineCapability() {
  }

  public static CoreOfflineCapability createCoreOfflineCapabilityFromHandle(long handle) {
    CoreOfflineCapability result = null;
    // A zero handle gives null rather than a wrapper around nothing.
    if (handle != 0) {
      result = new CoreOfflineCapability();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreError getError() {
    // Wraps the native error handle through the CoreError factory on each call, giving a new
    // wrapper every time.
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public boolean getRemainsOnline() {
    return nativeGetRemainsOnline(getHandle());
  }

  public boolean getSupportsOffline() {
    return nativeGetSupportsOffline(getHandle());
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
      // After this, getters pass 0 to native code, and the compareAndSet guard keeps nativeDestroy
      // from running again.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // The exception is logged and swallowed; finally still chains to super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreOfflineCapability.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetRemainsOnline(long handle);
  private static native boolean nativeGetSupportsOffline(long handle);
  private static native long nativeGetError(long handle);
  private static native void nativeDestroy(long handle);
}
