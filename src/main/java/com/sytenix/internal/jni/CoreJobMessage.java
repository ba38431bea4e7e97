/*
 * Gives read-only Java access to a native job message. Its text is returned as is, its severity
 * and source are mapped from native int codes to enums, and its timestamp is wrapped as a
 * CoreDateTime. The handle is adopted by createCoreJobMessageFromHandle and zeroed when
 * disposeInner destroys the native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native job message through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreJobMessage implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreJobMessage() {
  }

  /**
   * Null for a zero handle; any other handle is taken over, so dispose destroys that native
   * message.
   */
  public static CoreJobMessage createCoreJobMessageFromHandle(long handle) {
    CoreJobMessage result = null;
    if (handle != 0) {
      result = new CoreJobMessage();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getMessage() {
    return nativeGetMessage(getHandle());
  }

  public CoreJobMessageSeverity getSeverity() {
    return CoreJobMessageSeverity.fromValue(nativeGetSeverity(getHandle()));
  }

  public CoreJobMessageSource getSource() {
    return CoreJobMessageSource.fromValue(nativeGetSource(getHandle()));
  }

  /**
   * Returns a new CoreDateTime wrapper on each call, built from the handle native code returns.
   */
  public CoreDateTime getTimestamp() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimestamp(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * compareAndSet lets only the first of dispose, close and the finalizer destroy the native
   * object.
   */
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
      System.err.println("Error - exception thrown in finalizer of CoreJobMessage.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetMessage(long handle);
  private static native int nativeGetSeverity(long handle);
  private static native int nativeGetSource(long handle);
  private static native long nativeGetTimestamp(long handle);
  private static native void nativeDestroy(long handle);
}
