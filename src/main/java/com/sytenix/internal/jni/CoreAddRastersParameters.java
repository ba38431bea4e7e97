/*
 * Keeps a handle to a native add-rasters parameter object and forwards every getter and setter to
 * a static native method that takes that handle. An instance either creates a new native object
 * through the public constructor or wraps an existing handle through the static factories.
 * createFromHandle asks the native side for the object type so it can return the matching
 * subclass. close, dispose and the finalizer all end in disposeInner, so whichever runs first
 * destroys the native object and the others do nothing.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native add rasters parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreAddRastersParameters implements Closeable {
  static {
    // Runs once when the class loads, so the environment is initialized before any native method
    // of this class can be reached.
    ArcGISEnvironment.initialize();
  }

  /**
   * A value of 0 means no native object is held; disposeInner sets it to 0 after destroying.
   */
  protected long mHandle;

  /**
   * Starts false, and disposeInner flips it exactly once, even when close, dispose and finalize
   * run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreAddRastersParameters() {
    mHandle = nativeCreate();
  }

  /**
   * Wraps a handle without creating a new native object, unlike the public constructor.
   */
  protected CoreAddRastersParameters(long handle) {
    mHandle = handle;
  }

  /**
   * Returns null for a zero handle instead of wrapping it, and never checks the native type.
   */
  public static CoreAddRastersParameters createCoreAddRastersParametersFromHandle(long handle) {
    CoreAddRastersParameters result = null;
    if (handle != 0) {
      result = new CoreAddRastersParameters(handle);
    }
    return result;
  }

  /**
   * Example: a handle whose native type maps to FRAMECAMERAADDRASTERSPARAMETERS gives a
   * CoreFrameCameraAddRastersParameters, while ADDRASTERSPARAMETERS or any other type gives the
   * base class; a zero handle returns null before any native call.
   */
  public static CoreAddRastersParameters createFromHandle(long handle) {
    CoreAddRastersParameters result = null;
    if (handle != 0) {
      CoreAddRastersParametersType type = CoreAddRastersParametersType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case FRAMECAMERAADDRASTERSPARAMETERS:
          result = CoreFrameCameraAddRastersParameters.createCoreFrameCameraAddRastersParametersFromHandle(handle);
          break;
        case ADDRASTERSPARAMETERS:
          result = CoreAddRastersParameters.createCoreAddRastersParametersFromHandle(handle);
          break;
        default:
          result = CoreAddRastersParameters.createCoreAddRastersParametersFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getFilter() {
    return nativeGetFilter(getHandle());
  }

  public String getInputDirectory() {
    return nativeGetInputDirectory(getHandle());
  }

  public String getInputFile() {
    return nativeGetInputFile(getHandle());
  }

  public double getMaxPixelSizeFactor() {
    return nativeGetMaxPixelSizeFactor(getHandle());
  }

  public double getMinPixelSizeFactor() {
    return nativeGetMinPixelSizeFactor(getHandle());
  }

  /**
   * Queried from native code on each call rather than stored.
   */
  public CoreAddRastersParametersType getObjectType() {
    return CoreAddRastersParametersType.fromValue(nativeGetObjectType(getHandle()));
  }

  public String getRasterFunctionTemplateFile() {
    return nativeGetRasterFunctionTemplateFile(getHandle());
  }

  public void setFilter(String value) {
    nativeSetFilter(getHandle(), value);
  }

  public void setInputDirectory(String value) {
    nativeSetInputDirectory(getHandle(), value);
  }

  public void setInputFile(String value) {
    nativeSetInputFile(getHandle(), value);
  }

  public void setMaxPixelSizeFactor(double value) {
    nativeSetMaxPixelSizeFactor(getHandle(), value);
  }

  public void setMinPixelSizeFactor(double value) {
    nativeSetMinPixelSizeFactor(getHandle(), value);
  }

  public void setRasterFunctionTemplateFile(String value) {
    nativeSetRasterFunctionTemplateFile(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller sees false and enters, so nativeDestroy cannot run twice for one
    // handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns 0 for the rest of the object's life.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Any Exception from disposal is printed to standard error instead of escaping, and
      // super.finalize still runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAddRastersParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetFilter(long handle);
  private static native String nativeGetInputDirectory(long handle);
  private static native String nativeGetInputFile(long handle);
  private static native String nativeGetRasterFunctionTemplateFile(long handle);
  private static native double nativeGetMaxPixelSizeFactor(long handle);
  private static native double nativeGetMinPixelSizeFactor(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeCreate();
  private static native void nativeDestroy(long handle);
  private static native void nativeSetFilter(long handle, String value);
  private static native void nativeSetInputDirectory(long handle, String value);
  private static native void nativeSetInputFile(long handle, String value);
  private static native void nativeSetMaxPixelSizeFactor(long handle, double value);
  private static native void nativeSetMinPixelSizeFactor(long handle, double value);
  private static native void nativeSetRasterFunctionTemplateFile(long handle, String value);
}
