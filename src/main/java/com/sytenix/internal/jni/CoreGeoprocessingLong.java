/*
 * Keeps an integer geoprocessing parameter in a native object behind the inherited mHandle, with
 * getValue and setValue reading and writing it by native call. Values cross as Java int, so they
 * stay within the signed 32-bit range. Construction either creates a native object or adopts one
 * through the factory, and release is done by the base class dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing long through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingLong extends CoreGeoprocessingParameter {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingLong() {
    mHandle = nativeCreate();
  }

  public CoreGeoprocessingLong(int value) {
    mHandle = nativeCreateWithValue(value);
  }

  private CoreGeoprocessingLong(long handle) {
    mHandle = handle;
  }

  public static CoreGeoprocessingLong createCoreGeoprocessingLongFromHandle(long handle) {
    CoreGeoprocessingLong result = null;
    // Handle 0 gives null instead of an empty wrapper.
    if (handle != 0) {
      result = new CoreGeoprocessingLong(handle);
    }
    return result;
  }

  public int getValue() {
    return nativeGetValue(getHandle());
  }

  public void setValue(int value) {
    nativeSetValue(getHandle(), value);
  }

  /**
   * The base dispose runs last and destroys the native object.
   */
  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingLong.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so the base finalizer runs even when this class's step throws.
      super.finalize();
    }
  }

  private static native int nativeGetValue(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithValue(int value);
  private static native void nativeSetValue(long handle, int value);
}
