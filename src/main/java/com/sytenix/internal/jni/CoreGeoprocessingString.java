/*
 * Wraps a native string parameter whose value is read and written through its handle. Either
 * public constructor creates a native object, while the factory adopts an existing handle and
 * returns null for zero. Disposal sets this class's own once-only flag and then always calls the
 * parent's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing string through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingString extends CoreGeoprocessingParameter {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingString() {
    mHandle = nativeCreate();
  }

  public CoreGeoprocessingString(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  /**
   * Used only by the factory, so an existing native handle is adopted instead of a new one being
   * created.
   */
  private CoreGeoprocessingString(long handle) {
    mHandle = handle;
  }

  public static CoreGeoprocessingString createCoreGeoprocessingStringFromHandle(long handle) {
    CoreGeoprocessingString result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingString(handle);
    }
    return result;
  }

  public String getValue() {
    return nativeGetValue(getHandle());
  }

  public void setValue(String value) {
    nativeSetValue(getHandle(), value);
  }

  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  /**
   * The finalizer marks only this class's flag and then lets the parent finalizer run from the
   * finally block.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingString.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetValue(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithValue(String value);
  private static native void nativeSetValue(long handle, String value);
}
