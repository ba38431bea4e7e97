/*
 * Owns a native voice guidance handle and reads its text and type through static native calls.
 * close, dispose and the finalizer all lead to disposeInner, which destroys the handle at most
 * once and then sets it to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native voice guidance through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreVoiceGuidance implements Closeable {
  static {
    // Runs ArcGISEnvironment.initialize when the class is initialized, before any native method of
    // this class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreVoiceGuidance() {
  }

  /**
   * A zero handle gives null; otherwise the new wrapper takes ownership, so the handle is
   * destroyed when the wrapper is disposed or finalized.
   */
  public static CoreVoiceGuidance createCoreVoiceGuidanceFromHandle(long handle) {
    CoreVoiceGuidance result = null;
    if (handle != 0) {
      result = new CoreVoiceGuidance();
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

  public CoreVoiceGuidanceType getType() {
    // The native int is mapped to an enum constant by CoreVoiceGuidanceType.fromValue.
    return CoreVoiceGuidanceType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller gets past compareAndSet; mHandle is then zeroed, so later getters pass
    // 0 to native code instead of a destroyed handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreVoiceGuidance.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetText(long handle);
  private static native int nativeGetType(long handle);
  private static native void nativeDestroy(long handle);
}
