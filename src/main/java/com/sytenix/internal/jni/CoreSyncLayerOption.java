/*
 * Describes the sync setting for one layer, a layer id and a sync direction, both kept in a native
 * object. The constructors either create a native object from a layer id, with or without a
 * direction, or leave the handle at 0 for the factory to fill. clone asks native for a copy and
 * wraps it separately, so the original and the copy are disposed on their own.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native sync layer option through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreSyncLayerOption implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; the factory uses this constructor and then sets the handle.
   */
  public CoreSyncLayerOption() {
  }

  public CoreSyncLayerOption(long value) {
    mHandle = nativeCreateWithValue(value);
  }

  public CoreSyncLayerOption(long arg0, CoreSyncDirection syncDirection) {
    // syncDirection is converted with getValue, so null throws NullPointerException before any
    // native object is made.
    mHandle = nativeCreateWithArg0SyncDirection(arg0, syncDirection.getValue());
  }

  public static CoreSyncLayerOption createCoreSyncLayerOptionFromHandle(long handle) {
    CoreSyncLayerOption result = null;
    if (handle != 0) {
      result = new CoreSyncLayerOption();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }

  public CoreSyncDirection getSyncDirection() {
    return CoreSyncDirection.fromValue(nativeGetSyncDirection(getHandle()));
  }

  public void setLayerId(long value) {
    nativeSetLayerId(getHandle(), value);
  }

  public void setSyncDirection(CoreSyncDirection syncDirection) {
    nativeSetSyncDirection(getHandle(), syncDirection.getValue());
  }

  public CoreSyncLayerOption clone() {
    // The copy has its own handle and its own dispose flag, so closing one does not destroy the
    // other; returns null if native gives 0.
    return CoreSyncLayerOption.createCoreSyncLayerOptionFromHandle(nativeClone(getHandle()));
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
        // Only a nonzero handle is destroyed, so a wrapper made with the no-arg constructor and
        // never filled disposes without a native call.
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
      System.err.println("Error - exception thrown in finalizer of CoreSyncLayerOption.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetSyncDirection(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreateWithArg0SyncDirection(long arg0, int syncDirection);
  private static native long nativeCreateWithValue(long value);
  private static native long nativeGetLayerId(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetLayerId(long handle, long value);
  private static native void nativeSetSyncDirection(long handle, int syncDirection);
}
