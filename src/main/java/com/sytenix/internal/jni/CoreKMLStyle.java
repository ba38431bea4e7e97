/*
 * Wraps a native KML style that groups an icon, a label, a line and a polygon sub-style. Each
 * getter wraps the returned handle in the sub-style's class, and each setter sends the sub-style's
 * handle, or 0 for null. Like CoreKMLNode, it owns its native object and frees it once through
 * close, dispose or the finalizer, but it registers no callbacks.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLStyle implements Closeable, CoreInstanceId {

  static {
    // Ensures the environment is initialized before any native method of this class can run.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero when no native object is held, both after the no-argument constructor and after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreKMLStyle() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLStyle createCoreKMLStyleFromHandle(final long handle) {
    CoreKMLStyle result = null;
    if (handle != 0) {
      result = new CoreKMLStyle();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Read once and cached, so later calls, including those after dispose, return the stored id
      // without a native call.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreKMLIconStyle getIconStyle() {
    return CoreKMLIconStyle.createCoreKMLIconStyleFromHandle(nativeGetIconStyle(getHandle()));
  }

  public void setIconStyle(CoreKMLIconStyle iconStyle) {
    nativeSetIconStyle(getHandle(), (iconStyle != null ? iconStyle.getHandle() : 0));
  }

  public CoreKMLLabelStyle getLabelStyle() {
    return CoreKMLLabelStyle.createCoreKMLLabelStyleFromHandle(nativeGetLabelStyle(getHandle()));
  }

  public void setLabelStyle(CoreKMLLabelStyle labelStyle) {
    nativeSetLabelStyle(getHandle(), (labelStyle != null ? labelStyle.getHandle() : 0));
  }

  public CoreKMLLineStyle getLineStyle() {
    // Uses the CoreKMLLineStyle factory, so a zero handle gives null and a non-zero one gives a
    // new wrapper that owns that handle and later destroys it.
    return CoreKMLLineStyle.createCoreKMLLineStyleFromHandle(nativeGetLineStyle(getHandle()));
  }

  public void setLineStyle(CoreKMLLineStyle lineStyle) {
    nativeSetLineStyle(getHandle(), (lineStyle != null ? lineStyle.getHandle() : 0));
  }

  public CoreKMLPolygonStyle getPolygonStyle() {
    // Works like getLineStyle: a zero handle gives null, otherwise a new owning
    // CoreKMLPolygonStyle is returned.
    return CoreKMLPolygonStyle.createCoreKMLPolygonStyleFromHandle(nativeGetPolygonStyle(getHandle()));
  }

  public void setPolygonStyle(CoreKMLPolygonStyle polygonStyle) {
    nativeSetPolygonStyle(getHandle(), (polygonStyle != null ? polygonStyle.getHandle() : 0));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetIconStyle(long handle);
  private static native void nativeSetIconStyle(long handle, long iconStyle);
  private static native long nativeGetLabelStyle(long handle);
  private static native void nativeSetLabelStyle(long handle, long labelStyle);
  private static native long nativeGetLineStyle(long handle);
  private static native void nativeSetLineStyle(long handle, long lineStyle);
  private static native long nativeGetPolygonStyle(long handle);
  private static native void nativeSetPolygonStyle(long handle, long polygonStyle);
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
      // Zeroing leaves no stale handle for later calls to pass to native methods.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // The failure is logged instead of thrown, so super.finalize in the finally block still
      // runs.
      System.err.println("Error - exception thrown in finalizer of CoreKMLStyle.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
