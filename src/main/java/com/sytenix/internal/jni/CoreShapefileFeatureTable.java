/*
 * Wraps a native shapefile feature table, which the String constructor opens through
 * nativeCreateWithValue and the factory adopts from a handle. The getters for path, spatial index
 * flag and metadata pass the inherited getHandle() to native calls; the metadata comes back as a
 * CoreShapefileInfo wrapper. This class keeps its own mDisposed flag. The only handle work in its
 * dispose is the call to CoreFeatureTable's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native shapefile feature table through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreShapefileFeatureTable extends CoreFeatureTable {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreShapefileFeatureTable() {
  }

  public CoreShapefileFeatureTable(String value) {
    // Builds the native table from the given string; this constructor sets only mHandle.
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreShapefileFeatureTable createCoreShapefileFeatureTableFromHandle(long handle) {
    CoreShapefileFeatureTable result = null;
    if (handle != 0) {
      result = new CoreShapefileFeatureTable();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreShapefileInfo getInfo() {
    // Returns a new CoreShapefileInfo wrapper, which owns its own handle and is closed separately;
    // a zero handle gives null.
    return CoreShapefileInfo.createCoreShapefileInfoFromHandle(nativeGetInfo(getHandle()));
  }

  public String getPath() {
    return nativeGetPath(getHandle());
  }

  public boolean getSpatialIndexEnabled() {
    return nativeGetSpatialIndexEnabled(getHandle());
  }

  /**
   * This class's flag is set first, and then CoreFeatureTable's dispose runs.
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
      // Errors are printed to standard error so that super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreShapefileFeatureTable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetPath(long handle);
  private static native boolean nativeGetSpatialIndexEnabled(long handle);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeGetInfo(long handle);
}
