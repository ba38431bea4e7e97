/*
 * Holds one native rendering rule info handle. getDescription, getHelp and getName each pass it to
 * a static native getter and return the string unchanged. An instance is made from a string value
 * through nativeCreateWithValue, or adopted from an existing handle, where a zero handle gives
 * null instead of an empty wrapper. Disposal runs at most once across close, dispose and
 * finalization, and it destroys the native object only if the handle is non-zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native rendering rule info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRenderingRuleInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreRenderingRuleInfo() {
  }

  public CoreRenderingRuleInfo(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreRenderingRuleInfo createCoreRenderingRuleInfoFromHandle(long handle) {
    CoreRenderingRuleInfo result = null;
    if (handle != 0) {
      result = new CoreRenderingRuleInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public String getHelp() {
    return nativeGetHelp(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The flag flips before the handle is read, so a second caller or the finalizer skips both the
    // destroy and the reset.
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
      System.err.println("Error - exception thrown in finalizer of CoreRenderingRuleInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDescription(long handle);
  private static native String nativeGetHelp(long handle);
  private static native String nativeGetName(long handle);
  private static native long nativeCreateWithValue(String value);
  private static native void nativeDestroy(long handle);
}
