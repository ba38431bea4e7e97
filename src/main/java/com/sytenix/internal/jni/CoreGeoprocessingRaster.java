/*
 * Adds a format string to CoreGeoprocessingDataFile for a raster parameter held in the native
 * object behind mHandle. The public constructors create the native object directly, from nothing
 * or from two strings, while the private one passes an existing handle to the data-file
 * constructor for the factory. Dispose and finalize set this class's one-shot flag and then defer
 * to CoreGeoprocessingDataFile.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing raster through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingRaster extends CoreGeoprocessingDataFile {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingRaster() {
    mHandle = nativeCreate();
  }

  public CoreGeoprocessingRaster(String arg0, String arg1) {
    // Both strings go to native code as given; their meaning is decided there.
    mHandle = nativeCreateWithArg0Arg1(arg0, arg1);
  }

  private CoreGeoprocessingRaster(long handle) {
    // Lets CoreGeoprocessingDataFile take the handle instead of assigning mHandle here.
    super(handle);
  }

  public static CoreGeoprocessingRaster createCoreGeoprocessingRasterFromHandle(long handle) {
    CoreGeoprocessingRaster result = null;
    // Handle 0 yields null rather than a wrapper.
    if (handle != 0) {
      result = new CoreGeoprocessingRaster(handle);
    }
    return result;
  }

  public String getFormat() {
    return nativeGetFormat(getHandle());
  }

  public void setFormat(String value) {
    nativeSetFormat(getHandle(), value);
  }

  public void dispose() {
    // CoreGeoprocessingDataFile's dispose runs after this class's step.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingRaster.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so the data-file finalizer runs even when this class's step throws.
      super.finalize();
    }
  }

  private static native String nativeGetFormat(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithArg0Arg1(String arg0, String arg1);
  private static native void nativeSetFormat(long handle, String value);
}
