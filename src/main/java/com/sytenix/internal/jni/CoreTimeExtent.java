/*
 * Wraps a native time extent built from one date time or from two, or adopted from a handle, and
 * returns its start and end as new CoreDateTime wrappers. The native handle is released at most
 * once, guarded by an atomic flag shared by dispose, close and the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeExtent implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreTimeExtent() {
  }

  public CoreTimeExtent(CoreDateTime dateTime) {
    // Single-instant form; a null date time is passed as handle 0.
    mHandle = nativeCreate((dateTime != null ? dateTime.getHandle() : 0));
  }

  public CoreTimeExtent(CoreDateTime dateTime, CoreDateTime dateTime2) {
    // Uses the separate nativeCreate2 entry point; either argument may be null and is then sent as
    // 0.
    mHandle = nativeCreate2((dateTime != null ? dateTime.getHandle() : 0), (dateTime2 != null ? dateTime2.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTimeExtent createCoreTimeExtentFromHandle(final long handle) {
    CoreTimeExtent result = null;
    if (handle != 0) {
      result = new CoreTimeExtent();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Computed once from native code and cached, so later calls skip the native lookup.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreDateTime getEndTime() {
    // Each call wraps a new handle; the factory returns null when native code gives back a zero
    // handle.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEndTime(getHandle()));
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  private static native long nativeCreate(long dateTime);
  private static native long nativeCreate2(long dateTime, long dateTime2);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetEndTime(long handle);
  private static native long nativeGetStartTime(long handle);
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
      // Zeroing mHandle afterwards makes later getters pass 0 instead of a stale handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTimeExtent.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
