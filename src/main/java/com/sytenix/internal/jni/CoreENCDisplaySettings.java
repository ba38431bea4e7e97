/*
 * Wraps native ENC display settings and hands out its three sub-settings, mariner, text group
 * visibility and viewing group. Each is obtained by reading its handle through a static native
 * method and wrapping it with that type's factory. Within this class only the factory assigns the
 * handle, and disposeInner destroys it at most once on close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native enc display settings through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreENCDisplaySettings implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreENCDisplaySettings() {
  }

  public static CoreENCDisplaySettings createCoreENCDisplaySettingsFromHandle(long handle) {
    CoreENCDisplaySettings result = null;
    if (handle != 0) {
      result = new CoreENCDisplaySettings();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreENCMarinerSettings getMarinerSettings() {
    return CoreENCMarinerSettings.createCoreENCMarinerSettingsFromHandle(nativeGetMarinerSettings(getHandle()));
  }

  public CoreENCTextGroupVisibilitySettings getTextGroupVisibilitySettings() {
    return CoreENCTextGroupVisibilitySettings.createCoreENCTextGroupVisibilitySettingsFromHandle(nativeGetTextGroupVisibilitySettings(getHandle()));
  }

  public CoreENCViewingGroupSettings getViewingGroupSettings() {
    return CoreENCViewingGroupSettings.createCoreENCViewingGroupSettingsFromHandle(nativeGetViewingGroupSettings(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet makes a close followed by finalization destroy the native object just once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Reset to 0 so getters called after disposal pass 0 rather than the destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // The message and stack trace go to standard error; the exception is not rethrown.
      System.err.println("Error - exception thrown in finalizer of CoreENCDisplaySettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetMarinerSettings(long handle);
  private static native long nativeGetTextGroupVisibilitySettings(long handle);
  private static native long nativeGetViewingGroupSettings(long handle);
  private static native void nativeDestroy(long handle);
}
