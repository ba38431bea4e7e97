/*
 * Creates a native raster function from a string value or from JSON, or adopts an existing handle,
 * and reads back its arguments and string form. Each getter passes the current handle to a static
 * native call and wraps any handle it gets back, so calls made after dispose pass 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native raster function through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRasterFunction implements Closeable {
  static {
    // Runs when the class is first initialized, so the environment is set up before any native
    // method here can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; the handle factory fills it in afterwards.
   */
  public CoreRasterFunction() {
  }

  public CoreRasterFunction(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreRasterFunction createCoreRasterFunctionFromHandle(long handle) {
    CoreRasterFunction result = null;
    if (handle != 0) {
      result = new CoreRasterFunction();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreRasterFunctionArguments getArguments() {
    return CoreRasterFunctionArguments.createCoreRasterFunctionArgumentsFromHandle(nativeGetArguments(getHandle()));
  }

  public String getCoreRasterFunction() {
    return nativeGetCoreRasterFunction(getHandle());
  }

  /**
   * A zero handle from the parser gives null rather than an empty wrapper.
   */
  public static CoreRasterFunction fromJSON(String json) {
    return CoreRasterFunction.createCoreRasterFunctionFromHandle(nativeFromJSON(json));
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
      // Only Exception is caught and logged, and finally still runs the superclass finalizer.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRasterFunction.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetCoreRasterFunction(long handle);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetArguments(long handle);
  private static native void nativeDestroy(long handle);
}
