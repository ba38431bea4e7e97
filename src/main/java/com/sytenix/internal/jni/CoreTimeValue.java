/*
 * Wraps a native duration paired with a time unit, created from a double and a CoreTimeUnit or
 * adopted from a handle. Getters read the duration and unit back from native code, and the handle
 * is released at most once through dispose, close or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeValue implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreTimeValue() {
  }

  public CoreTimeValue(double duration, CoreTimeUnit timeUnit) {
    // timeUnit must be non-null because its int value is read before the native call; the duration
    // is passed unchecked.
    mHandle = nativeCreate(duration, timeUnit.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTimeValue createCoreTimeValueFromHandle(final long handle) {
    CoreTimeValue result = null;
    if (handle != 0) {
      result = new CoreTimeValue();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public double getDuration() {
    return nativeGetDuration(getHandle());
  }

  public CoreTimeUnit getUnit() {
    // The native int is mapped back to CoreTimeUnit with fromValue.
    return CoreTimeUnit.fromValue(nativeGetUnit(getHandle()));
  }

  private static native long nativeCreate(double duration, int timeUnit);
  private static native long nativeGetInstanceId(long handle);
  private static native double nativeGetDuration(long handle);
  private static native int nativeGetUnit(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Reset to 0 whether or not a handle was present, so getHandle reports 0 after dispose.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTimeValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // super.finalize runs in finally, even when disposal throws.
      super.finalize();
    }
  }
}
