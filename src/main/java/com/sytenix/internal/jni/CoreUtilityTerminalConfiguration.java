/*
 * Holds a native terminal configuration handle and reads its name, id, directionality, terminals,
 * configuration paths and default path. Collection getters wrap returned handles in CoreArray, and
 * the default path getter wraps its handle in CoreUtilityTerminalConfigurationPath. Directionality
 * arrives as an int and is converted by CoreUtilityTerminalDirectionality.fromValue. Wrappers come
 * from createCoreUtilityTerminalConfigurationFromHandle, which gives null for zero. Every release
 * path passes through one atomic guard, so the handle is destroyed at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility terminal configuration through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTerminalConfiguration implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0. Only the factory attaches a native handle, so an instance built here has
   * no native object to destroy.
   */
  public CoreUtilityTerminalConfiguration() {
  }

  public static CoreUtilityTerminalConfiguration createCoreUtilityTerminalConfigurationFromHandle(long handle) {
    CoreUtilityTerminalConfiguration result = null;
    if (handle != 0) {
      result = new CoreUtilityTerminalConfiguration();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getConfigurationPaths() {
    // Each call builds a fresh CoreArray from the handle native code returns.
    return CoreArray.createFromHandle(nativeGetConfigurationPaths(getHandle()));
  }

  public CoreUtilityTerminalConfigurationPath getDefaultConfigurationPath() {
    // Gives null when native code returns a zero handle. Otherwise the new path wrapper owns the
    // returned handle and destroys it when disposed.
    return CoreUtilityTerminalConfigurationPath.createCoreUtilityTerminalConfigurationPathFromHandle(nativeGetDefaultConfigurationPath(getHandle()));
  }

  public CoreUtilityTerminalDirectionality getDirectionality() {
    return CoreUtilityTerminalDirectionality.fromValue(nativeGetDirectionality(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public int getTerminalConfigurationId() {
    return nativeGetTerminalConfigurationId(getHandle());
  }

  public CoreArray getTerminals() {
    return CoreArray.createFromHandle(nativeGetTerminals(getHandle()));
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
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native int nativeGetDirectionality(long handle);
  private static native int nativeGetTerminalConfigurationId(long handle);
  private static native long nativeGetConfigurationPaths(long handle);
  private static native long nativeGetDefaultConfigurationPath(long handle);
  private static native long nativeGetTerminals(long handle);
  private static native void nativeDestroy(long handle);
}
