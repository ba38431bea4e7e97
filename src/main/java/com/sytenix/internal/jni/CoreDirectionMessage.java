/*
 * Wraps a native direction message with two reads, its text as a Java String and its type as an
 * int mapped through CoreDirectionMessageType.fromValue, and releases the handle once through
 * disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native direction message through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDirectionMessage implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDirectionMessage() {
  }

  /**
   * A zero handle gives null; otherwise the new wrapper takes ownership of the handle.
   */
  public static CoreDirectionMessage createCoreDirectionMessageFromHandle(long handle) {
    CoreDirectionMessage result = null;
    if (handle != 0) {
      result = new CoreDirectionMessage();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getText() {
    return nativeGetText(getHandle());
  }

  public CoreDirectionMessageType getType() {
    return CoreDirectionMessageType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet makes the destroy step run at most once across close, dispose and finalize.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Later getHandle calls return 0, and getters then pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed, not rethrown, so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionMessage.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetText(long handle);
  private static native int nativeGetType(long handle);
  private static native void nativeDestroy(long handle);
}
