/*
 * Holds the settings for a vector tile export in a native object: an area of interest, a download
 * option and a maximum level. Getters and setters forward through the handle, converting enums to
 * and from int codes and geometries to and from handles. The public constructor allocates the
 * native object, while the factory and clone adopt one that native code made. Each wrapper
 * destroys its own handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native export vector tiles parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreExportVectorTilesParameters implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreExportVectorTilesParameters() {
    // Allocates a new native object that this wrapper owns from now on.
    mHandle = nativeCreate();
  }

  /**
   * Private, so adopting an existing handle goes only through the factory, which filters out zero.
   */
  private CoreExportVectorTilesParameters(long handle) {
    mHandle = handle;
  }

  public static CoreExportVectorTilesParameters createCoreExportVectorTilesParametersFromHandle(long handle) {
    CoreExportVectorTilesParameters result = null;
    if (handle != 0) {
      result = new CoreExportVectorTilesParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  public CoreEsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
    // The stored int code is mapped back to an enum constant by fromValue.
    return CoreEsriVectorTilesDownloadOption.fromValue(nativeGetEsriVectorTilesDownloadOption(getHandle()));
  }

  public int getMaxLevel() {
    return nativeGetMaxLevel(getHandle());
  }

  public void setAreaOfInterest(CoreGeometry geometry) {
    // A null geometry is passed to native code as handle 0.
    nativeSetAreaOfInterest(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public void setEsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption esriVectorTilesDownloadOption) {
    // Unlike setAreaOfInterest, a null option is not mapped to 0; calling getValue on null throws
    // NullPointerException.
    nativeSetEsriVectorTilesDownloadOption(getHandle(), esriVectorTilesDownloadOption.getValue());
  }

  public void setMaxLevel(int value) {
    nativeSetMaxLevel(getHandle(), value);
  }

  public CoreExportVectorTilesParameters clone() {
    // The copy is a separate wrapper with its own handle and is released independently of this
    // one; a zero handle gives null.
    return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeClone(getHandle()));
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
    // Only the first call gets past the flag, so the native object is destroyed at most once.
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
      System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetEsriVectorTilesDownloadOption(long handle);
  private static native int nativeGetMaxLevel(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreate();
  private static native long nativeGetAreaOfInterest(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAreaOfInterest(long handle, long geometry);
  private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int esriVectorTilesDownloadOption);
  private static native void nativeSetMaxLevel(long handle, int value);
}
