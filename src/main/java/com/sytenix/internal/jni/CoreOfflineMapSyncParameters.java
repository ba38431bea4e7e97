/*
 * Mutable settings for an offline map sync: sync direction, rollback on failure, keeping
 * geodatabase deltas, and the preplanned scheduled updates option. The public no-arg constructor
 * creates a native object, and the private constructor adopts one for the factory. Enum values
 * cross the native boundary as ints, through getValue when setting and fromValue when reading.
 * Nothing is cached on the Java side, so every getter reads the native state.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline map sync parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineMapSyncParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOfflineMapSyncParameters() {
    // Creates a new native parameters object, owned by this wrapper.
    mHandle = nativeCreate();
  }

  private CoreOfflineMapSyncParameters(long handle) {
    // Takes ownership of a handle created elsewhere; only the factory calls it, and only with a
    // nonzero handle.
    mHandle = handle;
  }

  public static CoreOfflineMapSyncParameters createCoreOfflineMapSyncParametersFromHandle(long handle) {
    CoreOfflineMapSyncParameters result = null;
    if (handle != 0) {
      // Goes through the private constructor, so no second native object is created.
      result = new CoreOfflineMapSyncParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getKeepGeodatabaseDeltas() {
    return nativeGetKeepGeodatabaseDeltas(getHandle());
  }

  public CorePreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption() {
    // Maps the native int back to the enum through fromValue.
    return CorePreplannedScheduledUpdatesOption.fromValue(nativeGetPreplannedScheduledUpdatesOption(getHandle()));
  }

  public boolean getRollbackOnFailure() {
    return nativeGetRollbackOnFailure(getHandle());
  }

  public CoreSyncDirection getSyncDirection() {
    return CoreSyncDirection.fromValue(nativeGetSyncDirection(getHandle()));
  }

  public void setKeepGeodatabaseDeltas(boolean value) {
    nativeSetKeepGeodatabaseDeltas(getHandle(), value);
  }

  public void setPreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption preplannedScheduledUpdatesOption) {
    // Sends the enum's int code; the argument is dereferenced, so null throws NullPointerException
    // before native code is reached.
    nativeSetPreplannedScheduledUpdatesOption(getHandle(), preplannedScheduledUpdatesOption.getValue());
  }

  public void setRollbackOnFailure(boolean value) {
    nativeSetRollbackOnFailure(getHandle(), value);
  }

  public void setSyncDirection(CoreSyncDirection syncDirection) {
    // Same contract as the option setter: the direction must not be null.
    nativeSetSyncDirection(getHandle(), syncDirection.getValue());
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
      // Zeroed after destruction so that setters called later pass 0 instead of a freed pointer.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetKeepGeodatabaseDeltas(long handle);
  private static native boolean nativeGetRollbackOnFailure(long handle);
  private static native int nativeGetPreplannedScheduledUpdatesOption(long handle);
  private static native int nativeGetSyncDirection(long handle);
  private static native long nativeCreate();
  private static native void nativeDestroy(long handle);
  private static native void nativeSetKeepGeodatabaseDeltas(long handle, boolean value);
  private static native void nativeSetPreplannedScheduledUpdatesOption(long handle, int preplannedScheduledUpdatesOption);
  private static native void nativeSetRollbackOnFailure(long handle, boolean value);
  private static native void nativeSetSyncDirection(long handle, int syncDirection);
}
