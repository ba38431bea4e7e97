/*
 * Holds three values (an int source index, a long source object id and a double position) in a
 * native object reached through mHandle. Each getter and setter forwards to one native function
 * along with the handle. The three-argument constructor hands an int, a long and a double to
 * native code in a single call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native source object position through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreSourceObjectPosition implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Set true by the first disposal. compareAndSet stops nativeDestroy from running twice if close
   * and the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates nothing native; mHandle stays zero until the factory sets it.
   */
  public CoreSourceObjectPosition() {
  }

  public CoreSourceObjectPosition(int arg0, long arg1, double arg2) {
    mHandle = nativeCreateWithArg0Arg1Arg2(arg0, arg1, arg2);
  }

  public static CoreSourceObjectPosition createCoreSourceObjectPositionFromHandle(long handle) {
    // A zero handle gives null; otherwise the new wrapper takes the handle and destroys it when
    // disposed.
    CoreSourceObjectPosition result = null;
    if (handle != 0) {
      result = new CoreSourceObjectPosition();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public double getPosition() {
    return nativeGetPosition(getHandle());
  }

  public int getSourceIndex() {
    return nativeGetSourceIndex(getHandle());
  }

  public long getSourceObjectId() {
    return nativeGetSourceObjectId(getHandle());
  }

  public void setPosition(double value) {
    nativeSetPosition(getHandle(), value);
  }

  public void setSourceIndex(int value) {
    nativeSetSourceIndex(getHandle(), value);
  }

  public void setSourceObjectId(long value) {
    nativeSetSourceObjectId(getHandle(), value);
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
      // Zeroing after destroy makes any later accessor pass zero instead of the destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSourceObjectPosition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetPosition(long handle);
  private static native int nativeGetSourceIndex(long handle);
  private static native long nativeCreateWithArg0Arg1Arg2(int arg0, long arg1, double arg2);
  private static native long nativeGetSourceObjectId(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetPosition(long handle, double value);
  private static native void nativeSetSourceIndex(long handle, int value);
  private static native void nativeSetSourceObjectId(long handle, long value);
}
