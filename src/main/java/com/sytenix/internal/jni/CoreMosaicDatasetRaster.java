/*
 * Wraps a native mosaic dataset raster on top of CoreRaster. Static factories create a dataset
 * from a database path or a geodatabase and give null for a zero native result. Static helpers
 * list dataset names under a path or remove a dataset by name. addRasters starts adding rasters
 * and returns the work as a task. dispose marks this wrapper as disposed and then calls the
 * parent's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native mosaic dataset raster through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreMosaicDatasetRaster extends CoreRaster {
  /**
   * Set to true by the first disposeInner call; compareAndSet makes later calls see it already
   * set.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreMosaicDatasetRaster() {
  }

  public CoreMosaicDatasetRaster(String arg0, String arg1) {
    // Both strings go to native creation unchanged, and the resulting handle is stored in the
    // inherited field.
    mHandle = nativeCreateWithArg0Arg1(arg0, arg1);
  }

  public static CoreMosaicDatasetRaster createCoreMosaicDatasetRasterFromHandle(long handle) {
    CoreMosaicDatasetRaster result = null;
    if (handle != 0) {
      result = new CoreMosaicDatasetRaster();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreTask addRasters(CoreAddRastersParameters addRastersParameters) {
    // A null parameters object is sent as a zero handle; the result is wrapped as a CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeAddRasters(getHandle(), (addRastersParameters != null ? addRastersParameters.getHandle() : 0)));
  }

  public static CoreMosaicDatasetRaster createWithDatabasePathAndName(String databasePath, String name, CoreSpatialReference spatialReference) {
    // The handle from native creation goes through the class factory, so a zero result gives null
    // instead of an empty wrapper.
    return CoreMosaicDatasetRaster.createCoreMosaicDatasetRasterFromHandle(nativeCreateWithDatabasePathAndName(databasePath, name, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public static CoreMosaicDatasetRaster createWithGeodatabaseAndName(CoreGeodatabase geodatabase, String name, CoreSpatialReference spatialReference) {
    // Null geodatabase and spatial reference arguments are each sent as a zero handle.
    return CoreMosaicDatasetRaster.createCoreMosaicDatasetRasterFromHandle(nativeCreateWithGeodatabaseAndName((geodatabase != null ? geodatabase.getHandle() : 0), name, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public static CoreArray getNames(String databasePath) {
    // Static lookup by path; the native result is wrapped through CoreArray.createFromHandle.
    return CoreArray.createFromHandle(nativeGetNames(databasePath));
  }

  public static void remove(CoreGeodatabase geodatabase, String name) {
    // A null geodatabase is passed as a zero handle rather than rejected in Java.
    nativeRemove((geodatabase != null ? geodatabase.getHandle() : 0), name);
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
      // Exceptions are printed to standard error, and super.finalize still runs in the finally
      // block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMosaicDatasetRaster.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeAddRasters(long handle, long addRastersParameters);
  private static native long nativeCreateWithArg0Arg1(String arg0, String arg1);
  private static native long nativeCreateWithDatabasePathAndName(String databasePath, String name, long spatialReference);
  private static native long nativeCreateWithGeodatabaseAndName(long geodatabase, String name, long spatialReference);
  private static native long nativeGetNames(String databasePath);
  private static native void nativeRemove(long geodatabase, String name);
}
