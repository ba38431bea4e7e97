/*
 * Exposes the purge limits of a dynamic entity data source held in a native object: a maximum
 * duration as a double, a maximum observation count as a long and a per-track maximum as an int.
 * Each limit is read and written by passing the handle to a static native method. Within this
 * class only the factory assigns the handle, so an instance built with the public constructor
 * carries handle 0. Disposal runs once through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native dynamic entity data source purge options through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDynamicEntityDataSourcePurgeOptions implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDynamicEntityDataSourcePurgeOptions() {
  }

  public static CoreDynamicEntityDataSourcePurgeOptions createCoreDynamicEntityDataSourcePurgeOptionsFromHandle(long handle) {
    CoreDynamicEntityDataSourcePurgeOptions result = null;
    if (handle != 0) {
      result = new CoreDynamicEntityDataSourcePurgeOptions();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public double getMaximumDuration() {
    return nativeGetMaximumDuration(getHandle());
  }

  /**
   * The overall count is a long but the per-track count is an int, matching the signatures of
   * nativeGetMaximumObservations and nativeGetMaximumObservationsPerTrack.
   */
  public long getMaximumObservations() {
    return nativeGetMaximumObservations(getHandle());
  }

  public int getMaximumObservationsPerTrack() {
    return nativeGetMaximumObservationsPerTrack(getHandle());
  }

  public void setMaximumDuration(double value) {
    nativeSetMaximumDuration(getHandle(), value);
  }

  public void setMaximumObservations(long value) {
    nativeSetMaximumObservations(getHandle(), value);
  }

  public void setMaximumObservationsPerTrack(int value) {
    nativeSetMaximumObservationsPerTrack(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Two racing dispose calls both reach compareAndSet, but only the one that flips false to true
    // goes on to nativeDestroy.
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
      System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityDataSourcePurgeOptions.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetMaximumDuration(long handle);
  private static native int nativeGetMaximumObservationsPerTrack(long handle);
  private static native long nativeGetMaximumObservations(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetMaximumDuration(long handle, double value);
  private static native void nativeSetMaximumObservations(long handle, long value);
  private static native void nativeSetMaximumObservationsPerTrack(long handle, int value);
}
