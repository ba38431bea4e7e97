/*
 * Holds a native image overlay by handle and exposes only its instance id, which is fetched once
 * and then cached. Close, dispose and finalize all reach disposeInner, whose compareAndSet
 * releases the native object at most once before mHandle is zeroed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;
import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native overlay of image frames shown in a scene view.
 */
public class CoreImageOverlay implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreImageOverlay() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreImageOverlay createCoreImageOverlayFromHandle(final long handle) {
    CoreImageOverlay result = null;
    if (handle != 0) {
      result = new CoreImageOverlay();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Here the native method returns a boxed Long, so a null from native code is cached as null
      // and the next call asks native code again.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);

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
    // Later calls find the flag already set and do nothing, so close after dispose makes no native
    // call.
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
      System.err.println("Error - exception thrown in finalizer of CoreImageOverlay.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
