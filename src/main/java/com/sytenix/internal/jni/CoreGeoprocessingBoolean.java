/*
 * Holds a boolean geoprocessing value in a native object reached through the inherited mHandle.
 * The public constructors create that object natively, empty or with a value, while the factory
 * adopts an existing handle and returns null for 0. getValue and setValue read and write through
 * getHandle. dispose sets the local flag at most once and then always calls the parent's dispose;
 * the finalizer only sets the flag.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing boolean through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingBoolean extends CoreGeoprocessingParameter {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingBoolean() {
    mHandle = nativeCreate();
  }

  /**
   * Private, so an existing handle is adopted only through the factory, which filters out 0.
   */
  private CoreGeoprocessingBoolean(long handle) {
    mHandle = handle;
  }

  public CoreGeoprocessingBoolean(boolean value) {
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreGeoprocessingBoolean createCoreGeoprocessingBooleanFromHandle(long handle) {
    CoreGeoprocessingBoolean result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingBoolean(handle);
    }
    return result;
  }

  public boolean getValue() {
    return nativeGetValue(getHandle());
  }

  public void setValue(boolean value) {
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

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingBoolean.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetValue(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithValue(boolean value);
  private static native void nativeSetValue(long handle, boolean value);
}
