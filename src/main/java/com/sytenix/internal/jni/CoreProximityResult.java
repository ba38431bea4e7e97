/*
 * Wraps a native search result built from an existing handle by the factory. It exposes the
 * nearest coordinate, the distance, the part index and the point index, reading each through the
 * handle on every call. close, dispose and the finalizer all end in disposeInner, which destroys
 * the native object only the first time and then sets the handle to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The result of a nearest coordinate or vertex search.
 */
public class CoreProximityResult implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreProximityResult() {
  }

  public CorePoint getCoordinate() {
    // Each call wraps the handle returned by the native getter in a new CorePoint, or gives null
    // when that handle is 0.
    return CorePoint.createCorePointFromHandle(nativeGetCoordinate(getHandle()));
  }

  public double getDistance() {
    return nativeGetDistance(getHandle());
  }

  public long getPartIndex() {
    // The index is returned as a long exactly as the native side reports it; no range check
    // happens here.
    return nativeGetPartIndex(getHandle());
  }

  public long getPointIndex() {
    return nativeGetPointIndex(getHandle());
  }

  public static CoreProximityResult createCoreProximityResultFromHandle(final long handle) {
    CoreProximityResult result = null;
    if (handle != 0) {
      result = new CoreProximityResult();
      result.mHandle = handle;
    }
    return result;
  }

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
    // The atomic flag makes a second dispose, or a finalizer run after close, skip the native
    // destroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // A failure here is printed, not rethrown, so the superclass finalizer still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreProximityResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeGetCoordinate(long handle);
  private static native double nativeGetDistance(long handle);
  private static native long nativeGetPartIndex(long handle);
  private static native long nativeGetPointIndex(long handle);
}
