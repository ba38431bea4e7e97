/*
 * Exposes a native ENC feature held by handle: its acronym, description, attribute dictionary and
 * geometry. It also offers a lookup of an attribute's description by acronym and a callout
 * location computed for a point in a map view. Object arguments are passed as their handles, or as
 * 0 when null. Returned handles are wrapped in new Java objects on each call. The handle is
 * destroyed once, and calls made after that pass 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native enc feature through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreENCFeature implements Closeable, CoreGeoElement {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreENCFeature() {
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper owns the handle and destroys it when
   * disposed.
   */
  public static CoreENCFeature createCoreENCFeatureFromHandle(long handle) {
    CoreENCFeature result = null;
    if (handle != 0) {
      result = new CoreENCFeature();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getAcronym() {
    return nativeGetAcronym(getHandle());
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public CorePoint computeCalloutLocation(CorePoint point, CoreMapView mapView) {
    // Both point and mapView may be null and are then sent as 0. The returned handle is wrapped as
    // a new CorePoint.
    return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), (point != null ? point.getHandle() : 0), (mapView != null ? mapView.getHandle() : 0)));
  }

  public String getAttributeDescription(String acronym) {
    // The acronym string is passed unchanged to the native lookup, with no Java-side check.
    return nativeGetAttributeDescription(getHandle(), acronym);
  }

  public CoreDictionary getAttributes() {
    // Each call yields a new dictionary wrapper rather than a shared one.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public void setGeometry(CoreGeometry geometry) {
    // A null geometry is sent as handle 0.
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag lets only the first of close, dispose and finalize release the handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreENCFeature.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAcronym(long handle);
  private static native String nativeGetAttributeDescription(long handle, String acronym);
  private static native String nativeGetDescription(long handle);
  private static native long nativeComputeCalloutLocation(long handle, long point, long mapView);
  private static native long nativeGetAttributes(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
}
