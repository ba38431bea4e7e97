/*
 * Holds a native terminal configuration path handle and reads its name, its description and its
 * terminal paths, the last wrapped as a CoreArray. Instances come from
 * createCoreUtilityTerminalConfigurationPathFromHandle, which turns a zero handle into null;
 * CoreUtilityTerminalConfiguration's default path getter uses this factory. close, dispose and
 * finalize all reach disposeInner, whose atomic flag destroys the handle once and then zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility terminal configuration path through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTerminalConfigurationPath implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTerminalConfigurationPath() {
  }

  public static CoreUtilityTerminalConfigurationPath createCoreUtilityTerminalConfigurationPathFromHandle(long handle) {
    CoreUtilityTerminalConfigurationPath result = null;
    if (handle != 0) {
      result = new CoreUtilityTerminalConfigurationPath();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Strings come back directly from native code, with no wrapper to dispose.
   */
  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreArray getTerminalPaths() {
    return CoreArray.createFromHandle(nativeGetTerminalPaths(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Later calls find the flag already set and do nothing, so closing twice has no further effect
    // and a finalizer that runs after close destroys nothing.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalConfigurationPath.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDescription(long handle);
  private static native String nativeGetName(long handle);
  private static native long nativeGetTerminalPaths(long handle);
  private static native void nativeDestroy(long handle);
}
