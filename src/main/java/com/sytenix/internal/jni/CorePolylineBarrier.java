/*
 * Keeps one native polyline barrier alive through mHandle, and each property accessor sends that
 * handle to a matching static native method. The barrier id, name, type, polyline geometry and
 * per-attribute cost scale factors travel this way, and clone wraps a native copy in a fresh
 * object. Whichever of close, dispose or the finalizer comes first destroys the native barrier
 * through disposeInner; the others then do nothing.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native polyline barrier through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CorePolylineBarrier implements Closeable {
  static {
    // Class initialization performs environment setup before this class can reach any native
    // method.
    ArcGISEnvironment.initialize();
  }

  /**
   * A value of 0 means no native object: either the no-argument constructor was used and no handle
   * was adopted, or dispose has already run.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CorePolylineBarrier() {
  }

  public CorePolylineBarrier(CorePolyline polyline) {
    // A null polyline goes to native code as handle 0.
    mHandle = nativeCreateWithPolyline((polyline != null ? polyline.getHandle() : 0));
  }

  /**
   * Wraps an existing handle without creating a native object. For example, 0 yields null, while 7
   * yields a barrier whose mHandle is 7.
   */
  public static CorePolylineBarrier createCorePolylineBarrierFromHandle(long handle) {
    CorePolylineBarrier result = null;
    if (handle != 0) {
      result = new CorePolylineBarrier();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public int getBarrierId() {
    return nativeGetBarrierId(getHandle());
  }

  public CorePolyline getGeometry() {
    return CorePolyline.createCorePolylineFromHandle(nativeGetGeometry(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreBarrierType getType() {
    return CoreBarrierType.fromValue(nativeGetType(getHandle()));
  }

  public void setBarrierId(int value) {
    nativeSetBarrierId(getHandle(), value);
  }

  public void setGeometry(CorePolyline polyline) {
    // As in the constructor, null becomes handle 0 instead of raising an exception here.
    nativeSetGeometry(getHandle(), (polyline != null ? polyline.getHandle() : 0));
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public void setType(CoreBarrierType barrierType) {
    nativeSetType(getHandle(), barrierType.getValue());
  }

  public CorePolylineBarrier clone() {
    return CorePolylineBarrier.createCorePolylineBarrierFromHandle(nativeClone(getHandle()));
  }

  public double getScaleFactorForCost(String attributeName) {
    // The scale factor is fetched from the native barrier under the given attribute name.
    return nativeGetScaleFactorForCost(getHandle(), attributeName);
  }

  public void setScaleFactorForCost(String attributeName, double scaleFactor) {
    nativeSetScaleFactorForCost(getHandle(), attributeName, scaleFactor);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the caller that wins this compareAndSet destroys the handle, so dispose followed by
    // finalization calls nativeDestroy a single time.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Clearing the handle means any later getHandle() returns 0, not the released value.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Any exception is printed rather than propagated out of the finalizer, and super.finalize
      // runs in the finally block regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePolylineBarrier.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native double nativeGetScaleFactorForCost(long handle, String attributeName);
  private static native int nativeGetBarrierId(long handle);
  private static native int nativeGetType(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreateWithPolyline(long polyline);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetBarrierId(long handle, int value);
  private static native void nativeSetGeometry(long handle, long polyline);
  private static native void nativeSetName(long handle, String value);
  private static native void nativeSetScaleFactorForCost(long handle, String attributeName, double scaleFactor);
  private static native void nativeSetType(long handle, int barrierType);
}
