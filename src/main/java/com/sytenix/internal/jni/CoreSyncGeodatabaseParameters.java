/*
 * Holds the options for a geodatabase sync in a native object: direction, whether deltas are kept,
 * rollback on failure, and per-layer options. Setters write straight into the native object and
 * getters read back from it, so a value that is set is seen by the next get with no copy held in
 * Java. The public constructor makes a new native object, while the factory wraps one that already
 * exists. The handle is then used until disposeInner destroys it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native sync geodatabase parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreSyncGeodatabaseParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSyncGeodatabaseParameters() {
    // Creates a fresh native object at construction, so an instance built this way owns that
    // object and must be closed, or it waits for finalization.
    mHandle = nativeCreate();
  }

  /**
   * Private so that only the factory can wrap an existing handle; unlike the public constructor,
   * this one creates no native object.
   */
  private CoreSyncGeodatabaseParameters(long handle) {
    mHandle = handle;
  }

  public static CoreSyncGeodatabaseParameters createCoreSyncGeodatabaseParametersFromHandle(long handle) {
    CoreSyncGeodatabaseParameters result = null;
    if (handle != 0) {
      result = new CoreSyncGeodatabaseParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreSyncDirection getGeodatabaseSyncDirection() {
    // The native int is mapped back to the enum by CoreSyncDirection.fromValue.
    return CoreSyncDirection.fromValue(nativeGetGeodatabaseSyncDirection(getHandle()));
  }

  public boolean getKeepGeodatabaseDeltas() {
    return nativeGetKeepGeodatabaseDeltas(getHandle());
  }

  public CoreVector getLayerOptions() {
    // Returns a new CoreVector wrapper on each call, or null if native gives 0.
    return CoreVector.createCoreVectorFromHandle(nativeGetLayerOptions(getHandle()));
  }

  public boolean getRollbackOnFailure() {
    return nativeGetRollbackOnFailure(getHandle());
  }

  public void setGeodatabaseSyncDirection(CoreSyncDirection syncDirection) {
    // syncDirection must not be null: getValue is called on it before the native call, so null
    // throws NullPointerException.
    nativeSetGeodatabaseSyncDirection(getHandle(), syncDirection.getValue());
  }

  public void setKeepGeodatabaseDeltas(boolean value) {
    nativeSetKeepGeodatabaseDeltas(getHandle(), value);
  }

  public void setRollbackOnFailure(boolean value) {
    nativeSetRollbackOnFailure(getHandle(), value);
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
      // Cleared after destroy so this wrapper stops passing the released handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSyncGeodatabaseParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetKeepGeodatabaseDeltas(long handle);
  private static native boolean nativeGetRollbackOnFailure(long handle);
  private static native int nativeGetGeodatabaseSyncDirection(long handle);
  private static native long nativeCreate();
  private static native long nativeGetLayerOptions(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetGeodatabaseSyncDirection(long handle, int syncDirection);
  private static native void nativeSetKeepGeodatabaseDeltas(long handle, boolean value);
  private static native void nativeSetRollbackOnFailure(long handle, boolean value);
}
