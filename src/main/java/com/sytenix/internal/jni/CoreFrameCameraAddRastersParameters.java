/*
 * Extends the raster-adding parameters with two file paths, one for cameras and one for frames,
 * and a share-raster-info flag. All three are stored on a native object and read or written by
 * passing the handle to static native methods. The public constructor creates that native object
 * itself, while the factory adopts an existing handle through the superclass constructor. Disposal
 * runs this class's once-only step and then the superclass's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native frame camera add rasters parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFrameCameraAddRastersParameters extends CoreAddRastersParameters {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFrameCameraAddRastersParameters() {
    // The handle from nativeCreate is stored in the inherited mHandle after the superclass
    // constructor has run.
    mHandle = nativeCreate();
  }

  private CoreFrameCameraAddRastersParameters(long handle) {
    super(handle);
  }

  public static CoreFrameCameraAddRastersParameters createCoreFrameCameraAddRastersParametersFromHandle(long handle) {
    CoreFrameCameraAddRastersParameters result = null;
    if (handle != 0) {
      result = new CoreFrameCameraAddRastersParameters(handle);
    }
    return result;
  }

  public String getCamerasFile() {
    // Native code returns a Java String directly here, so no UTF-8 decoding step is needed.
    return nativeGetCamerasFile(getHandle());
  }

  public String getFramesFile() {
    return nativeGetFramesFile(getHandle());
  }

  public boolean getShareRasterInfo() {
    return nativeGetShareRasterInfo(getHandle());
  }

  public void setCamerasFile(String value) {
    nativeSetCamerasFile(getHandle(), value);
  }

  public void setFramesFile(String value) {
    nativeSetFramesFile(getHandle(), value);
  }

  public void setShareRasterInfo(boolean value) {
    nativeSetShareRasterInfo(getHandle(), value);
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
      System.err.println("Error - exception thrown in finalizer of CoreFrameCameraAddRastersParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // super.finalize runs in the finally block, so the superclass's finalization happens even if
      // disposeInner throws.
      super.finalize();
    }
  }

  private static native String nativeGetCamerasFile(long handle);
  private static native String nativeGetFramesFile(long handle);
  private static native boolean nativeGetShareRasterInfo(long handle);
  private static native long nativeCreate();
  private static native void nativeSetCamerasFile(long handle, String value);
  private static native void nativeSetFramesFile(long handle, String value);
  private static native void nativeSetShareRasterInfo(long handle, boolean value);
}
