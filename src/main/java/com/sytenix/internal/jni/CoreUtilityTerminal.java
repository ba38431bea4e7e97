/*
 * Holds a native terminal handle and reads the terminal's name, id, upstream flag and instance id
 * through static native getters keyed by that handle. Instances come from
 * createCoreUtilityTerminalFromHandle, which returns null for a zero handle; rule elements and
 * terminal paths obtain them this way. close, dispose and finalize share one guarded release that
 * destroys the handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility terminal through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTerminal implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTerminal() {
  }

  public static CoreUtilityTerminal createCoreUtilityTerminalFromHandle(long handle) {
    CoreUtilityTerminal result = null;
    if (handle != 0) {
      result = new CoreUtilityTerminal();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean isUpstreamTerminal() {
    return nativeIsUpstreamTerminal(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public int getTerminalId() {
    return nativeGetTerminalId(getHandle());
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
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
      // Only Exception is caught here; in every case the finally block still runs the superclass
      // finalizer.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminal.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native boolean nativeIsUpstreamTerminal(long handle);
  private static native int nativeGetTerminalId(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native void nativeDestroy(long handle);
}
