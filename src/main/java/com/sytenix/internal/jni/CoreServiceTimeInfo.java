/*
 * Exposes read-only time metadata of a native object held as a long handle. Each getter passes
 * getHandle() to a static native method and converts the result: returned handles go through the
 * matching createXFromHandle factories, and int codes go through fromValue. The static initializer
 * runs ArcGISEnvironment.initialize() before any native method here can be reached. close, dispose
 * and finalize all lead to disposeInner, where mDisposed lets the release happen at most once.
 * After that mHandle is 0, and getters pass 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service time info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceTimeInfo implements Closeable {
  static {
    // Runs when the class is first initialized, so the environment is set up before any native
    // method of this class is called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Guards disposeInner: compareAndSet lets only the first of close, dispose or finalize through,
   * even across threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceTimeInfo() {
  }

  /**
   * Used for handles returned by native calls; a zero handle yields null rather than an empty
   * wrapper, so callers must check for null.
   */
  public static CoreServiceTimeInfo createCoreServiceTimeInfoFromHandle(long handle) {
    CoreServiceTimeInfo result = null;
    if (handle != 0) {
      result = new CoreServiceTimeInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreTimeValue getDefaultInterval() {
    // The factory turns the handle that native code returns into a CoreTimeValue wrapper on each
    // call.
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetDefaultInterval(getHandle()));
  }

  public boolean getHasLiveData() {
    return nativeGetHasLiveData(getHandle());
  }

  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }

  public CoreTimeReference getTimeReference() {
    return CoreTimeReference.createCoreTimeReferenceFromHandle(nativeGetTimeReference(getHandle()));
  }

  public CoreTimeRelation getTimeRelation() {
    // The int code from native code is mapped to a CoreTimeRelation constant by fromValue.
    return CoreTimeRelation.fromValue(nativeGetTimeRelation(getHandle()));
  }

  public CoreTimeValue getTimeWindow() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeWindow(getHandle()));
  }

  public long hash() {
    return nativeHash(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet flips the flag atomically, so a second call, or the finalizer after an
    // explicit close, skips nativeDestroy and the handle is never destroyed twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0 instead of the destroyed pointer.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from disposal are printed rather than thrown, so super.finalize in the finally
      // block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceTimeInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetHasLiveData(long handle);
  private static native int nativeGetTimeRelation(long handle);
  private static native long nativeGetDefaultInterval(long handle);
  private static native long nativeGetTimeExtent(long handle);
  private static native long nativeGetTimeReference(long handle);
  private static native long nativeGetTimeWindow(long handle);
  private static native long nativeHash(long handle);
  private static native void nativeDestroy(long handle);
}
