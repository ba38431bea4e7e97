/*
 * Read-only view of native offline map capabilities: an overall error flag plus per-layer and
 * per-table capability dictionaries. Every getter goes to native code through mHandle, and the
 * dictionary getters wrap each returned handle in a new CoreDictionary. The public constructor
 * leaves the handle at 0, so usable instances come from the factory.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline map capabilities through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineMapCapabilities implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOfflineMapCapabilities() {
  }

  public static CoreOfflineMapCapabilities createCoreOfflineMapCapabilitiesFromHandle(long handle) {
    CoreOfflineMapCapabilities result = null;
    // A zero handle gives null, so callers can tell that no native object exists.
    if (handle != 0) {
      result = new CoreOfflineMapCapabilities();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getHasErrors() {
    // Read from native code on each call, not cached.
    return nativeGetHasErrors(getHandle());
  }

  public CoreDictionary getLayerCapabilities() {
    // Returns a new dictionary wrapper per call around the handle native code returns;
    // getTableCapabilities works the same way for tables.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerCapabilities(getHandle()));
  }

  public CoreDictionary getTableCapabilities() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableCapabilities(getHandle()));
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
      // Zeroing after destruction keeps later calls from reaching a freed native object.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Finalizer errors are reported, not rethrown, and super.finalize runs in finally.
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapCapabilities.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetHasErrors(long handle);
  private static native long nativeGetLayerCapabilities(long handle);
  private static native long nativeGetTableCapabilities(long handle);
  private static native void nativeDestroy(long handle);
}
