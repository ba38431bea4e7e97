/*
 * Holds the inputs of a suggest request in a native object edited through paired getters and
 * setters: country code, result limit, preferred location, search area and categories. Unlike
 * wrappers that start empty, the public constructor creates the native object at once. The private
 * constructor adopts an existing handle for the factory.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native suggest parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreSuggestParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSuggestParameters() {
    mHandle = nativeCreate();
  }

  /**
   * Private so that only the factory can adopt a raw handle without creating a new native object.
   */
  private CoreSuggestParameters(long handle) {
    mHandle = handle;
  }

  /**
   * Handle 0 gives null; any other handle is owned by the new wrapper from then on.
   */
  public static CoreSuggestParameters createCoreSuggestParametersFromHandle(long handle) {
    CoreSuggestParameters result = null;
    if (handle != 0) {
      result = new CoreSuggestParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Categories have only a getter here; each call wraps the native collection in a new CoreVector.
   */
  public CoreVector getCategories() {
    return CoreVector.createCoreVectorFromHandle(nativeGetCategories(getHandle()));
  }

  public String getCountryCode() {
    return nativeGetCountryCode(getHandle());
  }

  public int getMaxResults() {
    return nativeGetMaxResults(getHandle());
  }

  public CorePoint getPreferredSearchLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetPreferredSearchLocation(getHandle()));
  }

  /**
   * The search area may be any geometry, so the wrapper is built by CoreGeometry.createFromHandle
   * rather than a fixed-type factory.
   */
  public CoreGeometry getSearchArea() {
    return CoreGeometry.createFromHandle(nativeGetSearchArea(getHandle()));
  }

  public void setCountryCode(String value) {
    nativeSetCountryCode(getHandle(), value);
  }

  public void setMaxResults(int value) {
    nativeSetMaxResults(getHandle(), value);
  }

  /**
   * A null point is sent as handle 0; setSearchArea below handles a null geometry the same way.
   */
  public void setPreferredSearchLocation(CorePoint point) {
    nativeSetPreferredSearchLocation(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public void setSearchArea(CoreGeometry geometry) {
    nativeSetSearchArea(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of close, dispose or finalize passes this check and destroys the handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreSuggestParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetCountryCode(long handle);
  private static native int nativeGetMaxResults(long handle);
  private static native long nativeCreate();
  private static native long nativeGetCategories(long handle);
  private static native long nativeGetPreferredSearchLocation(long handle);
  private static native long nativeGetSearchArea(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetCountryCode(long handle, String value);
  private static native void nativeSetMaxResults(long handle, int value);
  private static native void nativeSetPreferredSearchLocation(long handle, long point);
  private static native void nativeSetSearchArea(long handle, long geometry);
}
