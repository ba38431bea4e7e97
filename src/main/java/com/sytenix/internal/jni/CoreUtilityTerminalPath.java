/*
 * Holds a native terminal path handle and exposes its from and to terminals. Each terminal is
 * fetched natively and wrapped in a new CoreUtilityTerminal, or is null for a zero handle.
 * createCoreUtilityTerminalPathFromHandle adopts a nonzero handle without a native call. close,
 * dispose and finalize share disposeInner, which uses an atomic flag so nativeDestroy runs at most
 * once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility terminal path through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTerminalPath implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTerminalPath() {
  }

  public static CoreUtilityTerminalPath createCoreUtilityTerminalPathFromHandle(long handle) {
    CoreUtilityTerminalPath result = null;
    if (handle != 0) {
      result = new CoreUtilityTerminalPath();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityTerminal getFromTerminal() {
    // The returned terminal is a separate wrapper with its own release. Disposing this path does
    // not call the terminal's dispose, and disposing the terminal does not call this path's
    // dispose.
    return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetFromTerminal(getHandle()));
  }

  public CoreUtilityTerminal getToTerminal() {
    return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetToTerminal(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalPath.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetFromTerminal(long handle);
  private static native long nativeGetToTerminal(long handle);
  private static native void nativeDestroy(long handle);
}
