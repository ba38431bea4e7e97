/*
 * Holds the native result of converting a location to a screen position, reached through a long
 * handle, and exposes its screen point, visibility and instance id. The class owns that handle.
 * close, dispose and finalize all lead to disposeInner, which calls nativeDestroy once and then
 * zeroes mHandle. The public constructor leaves mHandle at 0, so only the factory sets a handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocationToScreenResult implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Caches the result of getInstanceId and is volatile so other threads see the written value. Two
   * threads that both read null each call native code, and the last write wins.
   */
  private volatile Long mInstanceId;

  public CoreLocationToScreenResult() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLocationToScreenResult createCoreLocationToScreenResultFromHandle(final long handle) {
    CoreLocationToScreenResult result = null;
    if (handle != 0) {
      result = new CoreLocationToScreenResult();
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

  public double[] getScreenPoint() {
    return nativeGetScreenPoint(getHandle());
  }

  public CoreSceneLocationVisibility getVisibility() {
    return CoreSceneLocationVisibility.fromValue(nativeGetVisibility(getHandle()));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native double[] nativeGetScreenPoint(long handle);
  private static native int nativeGetVisibility(long handle);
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
      // Zeroing mHandle means later getters pass 0 to native code instead of the destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Errors are printed and swallowed so super.finalize in the finally block still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationToScreenResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
