/*
 * Wraps a native level of detail whose level, resolution and scale are read back through static
 * native getters. Besides the from-handle factory, a three-argument constructor creates a new
 * native object from arg0, arg1 and arg2.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native level of detail through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLevelOfDetail implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreLevelOfDetail() {
  }

  public CoreLevelOfDetail(int arg0, double arg1, double arg2) {
    // The three values go to native code together, and nothing here checks them.
    mHandle = nativeCreateWithArg0Arg1Arg2(arg0, arg1, arg2);
  }

  /**
   * Returns null for handle 0. For any other value, the new wrapper takes ownership and will
   * destroy the handle.
   */
  public static CoreLevelOfDetail createCoreLevelOfDetailFromHandle(long handle) {
    CoreLevelOfDetail result = null;
    if (handle != 0) {
      result = new CoreLevelOfDetail();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public int getLevel() {
    return nativeGetLevel(getHandle());
  }

  public double getResolution() {
    return nativeGetResolution(getHandle());
  }

  public double getScale() {
    return nativeGetScale(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Example: dispose is called twice. The first call sets the flag, destroys the handle and sets
    // it to 0. The second call finds the flag already true and returns.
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
      System.err.println("Error - exception thrown in finalizer of CoreLevelOfDetail.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetResolution(long handle);
  private static native double nativeGetScale(long handle);
  private static native int nativeGetLevel(long handle);
  private static native long nativeCreateWithArg0Arg1Arg2(int arg0, double arg1, double arg2);
  private static native void nativeDestroy(long handle);
}
