/*
 * Keeps a double-valued geoprocessing parameter as a native object referenced by the inherited
 * mHandle. Its getter and setter read and write the number through native calls, with no Java
 * field holding a copy. New native objects come from the public constructors and existing ones are
 * adopted by the static factory. The native release is left to the base class dispose, reached
 * from dispose and finalize.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing double through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingDouble extends CoreGeoprocessingParameter {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingDouble() {
    mHandle = nativeCreate();
  }

  private CoreGeoprocessingDouble(long handle) {
    mHandle = handle;
  }

  public CoreGeoprocessingDouble(double value) {
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreGeoprocessingDouble createCoreGeoprocessingDoubleFromHandle(long handle) {
    CoreGeoprocessingDouble result = null;
    // Returns null for handle 0, so callers can test the result instead of holding a wrapper with
    // no native object.
    if (handle != 0) {
      result = new CoreGeoprocessingDouble(handle);
    }
    return result;
  }

  public double getValue() {
    return nativeGetValue(getHandle());
  }

  public void setValue(double value) {
    nativeSetValue(getHandle(), value);
  }

  /**
   * The base dispose runs after this class's step, destroys the native object and zeroes mHandle;
   * a second call finds both flags set and does nothing.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingDouble.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Runs in finally so the base finalizer, and the native release inside it, is reached even
      // when this class's step throws.
      super.finalize();
    }
  }

  private static native double nativeGetValue(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithValue(double value);
  private static native void nativeSetValue(long handle, double value);
}
