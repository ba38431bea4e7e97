/*
 * Wraps a native aggregate geo element held as a long handle, forwarding geometry, attribute and
 * callout queries to static native methods keyed by that handle. Instances built by the factory
 * adopt an existing handle, and the static initializer sets up the environment before any native
 * call. Closing, disposing or finalizing releases the handle at most once, after which the handle
 * reads 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAggregateGeoElement implements Closeable, CoreGeoElement {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle 0, so callers must check; a nonzero handle is adopted and later
   * destroyed by this wrapper.
   */
  public static CoreAggregateGeoElement createCoreAggregateGeoElementFromHandle(final long handle) {
    CoreAggregateGeoElement result = null;
    if (handle != 0) {
      result = new CoreAggregateGeoElement();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.mHandle = handle;
    }
    return result;
  }

  public static native void nativeDestroy(long handle);
  @Override
  public void close() { dispose(); }

  @Override
  public CorePoint computeCalloutLocation(final CorePoint geoElementPoint, final CoreMapView mapView) {
    // A null point or map view is sent to native code as handle 0.
    return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), (geoElementPoint != null ? geoElementPoint.getHandle() : 0), (mapView != null ? mapView.getHandle() : 0)));
  }

  private static native long nativeComputeCalloutLocation(long jniHandle, long geoElementPoint, long mapView);

  @Override
  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }

  private static native long nativeGetAttributes(long jniHandle);

  @Override
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  private static native long nativeGetGeometry(long jniHandle);

  public long getHandle() { return mHandle; }

  @Override
  public void setGeometry(final CoreGeometry geometry) {
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  private static native void nativeSetGeometry(long jniHandle, long geometry);


  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of concurrent dispose, close or finalize calls destroy the
    // handle; zeroing mHandle then makes later native calls receive 0.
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
      System.err.println("Error - exception thrown in finalizer of CoreAggregateGeoElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
