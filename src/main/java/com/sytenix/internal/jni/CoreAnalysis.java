/*
 * Holds a handle to a native analysis object and forwards visibility and type queries to static
 * native methods. The public constructor creates no native object and leaves the handle at 0.
 * createCoreAnalysisFromHandle sets the field after construction. createFromHandle reads the
 * native type and returns one of five subclasses or the base class.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native analysis through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreAnalysis implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; a handle is only attached by the factory methods.
   */
  public CoreAnalysis() {
  }

  public static CoreAnalysis createCoreAnalysisFromHandle(long handle) {
    CoreAnalysis result = null;
    if (handle != 0) {
      result = new CoreAnalysis();
      // The field is assigned directly because the constructor takes no handle.
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Example: a handle reporting LOCATIONVIEWSHED yields a CoreLocationViewshed, and an unlisted
   * type yields a plain CoreAnalysis; a zero handle yields null.
   */
  public static CoreAnalysis createFromHandle(long handle) {
    CoreAnalysis result = null;
    if (handle != 0) {
      CoreAnalysisType type = CoreAnalysisType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case LOCATIONDISTANCEMEASUREMENT:
          result = CoreLocationDistanceMeasurement.createCoreLocationDistanceMeasurementFromHandle(handle);
          break;
        case LOCATIONVIEWSHED:
          result = CoreLocationViewshed.createCoreLocationViewshedFromHandle(handle);
          break;
        case GEOELEMENTVIEWSHED:
          result = CoreGeoElementViewshed.createCoreGeoElementViewshedFromHandle(handle);
          break;
        case LOCATIONLINEOFSIGHT:
          result = CoreLocationLineOfSight.createCoreLocationLineOfSightFromHandle(handle);
          break;
        case GEOELEMENTLINEOFSIGHT:
          result = CoreGeoElementLineOfSight.createCoreGeoElementLineOfSightFromHandle(handle);
          break;
        default:
          result = CoreAnalysis.createCoreAnalysisFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public CoreAnalysisType getObjectType() {
    return CoreAnalysisType.fromValue(nativeGetObjectType(getHandle()));
  }

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag lets only one of close, dispose and finalize destroy the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Disposal errors are logged rather than thrown, and super.finalize always runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAnalysis.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeIsVisible(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetVisible(long handle, boolean value);
}
