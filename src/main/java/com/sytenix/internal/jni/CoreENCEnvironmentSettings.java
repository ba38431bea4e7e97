/*
 * Gives Java access to a native ENC environment settings object held as a long handle. A factory
 * adopts a nonzero handle, and the getters and setters pass that handle, plus any new value, to
 * static native methods. close, dispose or finalize then destroy it. getDisplaySettings returns a
 * separate wrapper around a nested native handle, and that wrapper has its own dispose. Nothing is
 * cached in Java, so every read reflects the native state at the moment of the call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native enc environment settings through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreENCEnvironmentSettings implements Closeable {
  static {
    // Runs when the class is first initialized, so it always comes before any native call made
    // through this class.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreENCEnvironmentSettings() {
  }

  /**
   * Zero gives null. Any other value becomes the handle of a new wrapper, which destroys it on
   * dispose, so two wrappers of one handle would each destroy it.
   */
  public static CoreENCEnvironmentSettings createCoreENCEnvironmentSettingsFromHandle(long handle) {
    CoreENCEnvironmentSettings result = null;
    if (handle != 0) {
      result = new CoreENCEnvironmentSettings();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreENCDisplaySettings getDisplaySettings() {
    // Each call builds a fresh wrapper around the returned handle, and that wrapper is released
    // independently of this one.
    return CoreENCDisplaySettings.createCoreENCDisplaySettingsFromHandle(nativeGetDisplaySettings(getHandle()));
  }

  public String getResourcePath() {
    return nativeGetResourcePath(getHandle());
  }

  public void setResourcePath(String value) {
    nativeSetResourcePath(getHandle(), value);
  }

  public String getSENCDataPath() {
    return nativeGetSENCDataPath(getHandle());
  }

  public void setSENCDataPath(String value) {
    nativeSetSENCDataPath(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose and finalize through. mHandle is then
    // zeroed, so later getHandle calls return 0.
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
      System.err.println("Error - exception thrown in finalizer of CoreENCEnvironmentSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetResourcePath(long handle);
  private static native String nativeGetSENCDataPath(long handle);
  private static native long nativeGetDisplaySettings(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetResourcePath(long handle, String value);
  private static native void nativeSetSENCDataPath(long handle, String value);
}
