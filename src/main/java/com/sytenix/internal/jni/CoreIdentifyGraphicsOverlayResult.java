/*
 * Exposes a native identify result for one graphics overlay: its error, the matched graphics, the
 * overlay itself and its popups. Each of these is read through mHandle and wrapped in a new Java
 * object on every call. The instance id is fetched from native code once and then cached. Close,
 * dispose and finalize share disposeInner, whose flag releases the native object at most once
 * before it zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdentifyGraphicsOverlayResult implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until the first getInstanceId call; volatile so that other threads see the cached value
   * once it is written.
   */
  private volatile Long mInstanceId;

  public CoreIdentifyGraphicsOverlayResult() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreIdentifyGraphicsOverlayResult createCoreIdentifyGraphicsOverlayResultFromHandle(final long handle) {
    CoreIdentifyGraphicsOverlayResult result = null;
    if (handle != 0) {
      result = new CoreIdentifyGraphicsOverlayResult();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // After the first call, the cached id is returned without touching mHandle, so it can still be
    // read after dispose.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreError getError() {
    // Builds a new wrapper on each call, or returns null when native code returns handle 0.
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public CoreArray getGraphics() {
    // A new CoreArray wrapper is built on every call, so repeated calls do not share one Java
    // object.
    return CoreArray.createCoreArrayFromHandle(nativeGetGraphics(getHandle()));
  }

  public CoreGraphicsOverlay getGraphicsOverlay() {
    return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
  }

  public CoreArray getPopups() {
    return CoreArray.createCoreArrayFromHandle(nativeGetPopups(getHandle()));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetError(long handle);
  private static native long nativeGetGraphics(long handle);
  private static native long nativeGetGraphicsOverlay(long handle);
  private static native long nativeGetPopups(long handle);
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
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Only logged and not rethrown, so super.finalize in the finally block still runs.
      System.err.println("Error - exception thrown in finalizer of CoreIdentifyGraphicsOverlayResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
