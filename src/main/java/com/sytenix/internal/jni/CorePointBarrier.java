/*
 * Holds a native point barrier handle and exposes its geometry, id, name, type, curb approach,
 * location status and per-attribute added costs through static native calls. Enum-valued
 * properties cross the boundary as ints converted with fromValue and getValue, and geometry
 * crosses as a CorePoint handle. clone and the FromHandle factory produce wrappers that own their
 * handles.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native point barrier through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CorePointBarrier implements Closeable {
  static {
    // Runs at class initialization, before any native method of this class is reached.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0 until createCorePointBarrierFromHandle sets it.
   */
  public CorePointBarrier() {
  }

  public CorePointBarrier(CorePoint point) {
    // A null point is passed as handle 0.
    mHandle = nativeCreateWithPoint((point != null ? point.getHandle() : 0));
  }

  public static CorePointBarrier createCorePointBarrierFromHandle(long handle) {
    CorePointBarrier result = null;
    if (handle != 0) {
      result = new CorePointBarrier();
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

  public CoreCurbApproach getCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }

  public CorePoint getGeometry() {
    // The returned handle is wrapped in a new CorePoint on each call; a zero handle gives null.
    return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }

  public CoreLocationStatus getLocationStatus() {
    return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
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

  public void setCurbApproach(CoreCurbApproach curbApproach) {
    // The enum is converted with getValue, so it must not be null; unlike setGeometry there is no
    // 0 fallback.
    nativeSetCurbApproach(getHandle(), curbApproach.getValue());
  }

  public void setGeometry(CorePoint point) {
    nativeSetGeometry(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public void setType(CoreBarrierType barrierType) {
    // Same non-null requirement as setCurbApproach.
    nativeSetType(getHandle(), barrierType.getValue());
  }

  public CorePointBarrier clone() {
    return CorePointBarrier.createCorePointBarrierFromHandle(nativeClone(getHandle()));
  }

  public double getAddedCost(String attributeName) {
    // The cost is looked up by attribute name in native code; the name is passed unchanged.
    return nativeGetAddedCost(getHandle(), attributeName);
  }

  public void setAddedCost(String attributeName, double addedCost) {
    nativeSetAddedCost(getHandle(), attributeName, addedCost);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of dispose, close or the finalizer destroy the native
    // object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so getHandle reports 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed rather than rethrown so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePointBarrier.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native double nativeGetAddedCost(long handle, String attributeName);
  private static native int nativeGetBarrierId(long handle);
  private static native int nativeGetCurbApproach(long handle);
  private static native int nativeGetLocationStatus(long handle);
  private static native int nativeGetType(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreateWithPoint(long point);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAddedCost(long handle, String attributeName, double addedCost);
  private static native void nativeSetBarrierId(long handle, int value);
  private static native void nativeSetCurbApproach(long handle, int curbApproach);
  private static native void nativeSetGeometry(long handle, long point);
  private static native void nativeSetName(long handle, String value);
  private static native void nativeSetType(long handle, int barrierType);
}
