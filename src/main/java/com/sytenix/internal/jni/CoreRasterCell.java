/*
 * Wraps a single native raster cell as a geo-element. It exposes the cell's attributes, its
 * geometry and a callout location computed for a point and map view, each forwarded to a static
 * native method on mHandle. createCoreRasterCellFromHandle adopts a handle and returns null for
 * zero. The instance id is fetched from native on first request and then cached. The handle is
 * destroyed once, by close, dispose or the finalizer, and is zeroed afterwards.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterCell implements Closeable, CoreGeoElement, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until getInstanceId first runs. It is volatile so that the cached id written by one
   * thread is seen by others.
   */
  private volatile Long mInstanceId;

  public CoreRasterCell() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRasterCell createCoreRasterCellFromHandle(final long handle) {
    CoreRasterCell result = null;
    if (handle != 0) {
      result = new CoreRasterCell();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public CorePoint computeCalloutLocation(CorePoint geoElementPoint, CoreMapView mapView) {
    // Either argument may be null, in which case it is sent as handle zero. The returned point
    // goes through CorePoint's FromHandle factory.
    return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), (geoElementPoint != null ? geoElementPoint.getHandle() : 0), (mapView != null ? mapView.getHandle() : 0)));
  }

  @Override
  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }

  @Override
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  @Override
  public void setGeometry(CoreGeometry geometry) {
    // A null geometry is sent as handle zero.
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  @Override
  public Long getInstanceId() {
    // Only the first call reaches native. Later calls, even after dispose, return the cached
    // value.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  private static native long nativeComputeCalloutLocation(long handle, long geoElementPoint, long mapView);
  private static native long nativeGetAttributes(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
  private static native long nativeGetInstanceId(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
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
      System.err.println("Error - exception thrown in finalizer of CoreRasterCell.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
