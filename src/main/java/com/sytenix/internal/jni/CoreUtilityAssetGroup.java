/*
 * Gives Java access to a native asset group held as a long handle. The static factory wraps a
 * nonzero handle, and each getter passes mHandle to a static native method, wrapping any returned
 * handle in a new Java object. Close, dispose and finalize all lead to one guarded release, which
 * also zeroes mHandle, so reads made after release pass 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility asset group through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityAssetGroup implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityAssetGroup() {
  }

  /**
   * Returns null for handle 0, so a native lookup that yields 0 reaches the caller as null rather
   * than as an empty wrapper. A nonzero handle is adopted by the new object, which destroys it on
   * its own disposal.
   */
  public static CoreUtilityAssetGroup createCoreUtilityAssetGroupFromHandle(long handle) {
    CoreUtilityAssetGroup result = null;
    if (handle != 0) {
      result = new CoreUtilityAssetGroup();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getAssetTypes() {
    return CoreArray.createFromHandle(nativeGetAssetTypes(getHandle()));
  }

  public int getCode() {
    return nativeGetCode(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  /**
   * Each call wraps the returned handle in a new CoreUtilityAssetType that releases it when
   * disposed. A name for which native code returns 0 gives null.
   */
  public CoreUtilityAssetType getAssetType(String name) {
    return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle(), name));
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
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
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityAssetGroup.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native int nativeGetCode(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetAssetType(long handle, String name);
  private static native long nativeGetAssetTypes(long handle);
  private static native void nativeDestroy(long handle);
}
