/*
 * Bridges Java code to a native line-of-sight object between an observer point and a target point,
 * held as a long handle in the inherited mHandle field. The two-point constructor creates the
 * native object. The factory adopts an existing handle by setting mHandle on an instance built
 * with the empty constructor. Getters wrap the returned point handles as CorePoint objects, and
 * setters pass each point's handle, or 0 for null.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native location line of sight through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLocationLineOfSight extends CoreLineOfSight implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreLocationLineOfSight() {
  }

  public CoreLocationLineOfSight(CorePoint point, CorePoint point2) {
    mHandle = nativeCreateWithPointPoint2((point != null ? point.getHandle() : 0), (point2 != null ? point2.getHandle() : 0));
  }

  /**
   * Zero gives null. Otherwise the handle is stored directly, because the no-argument constructor
   * leaves mHandle untouched.
   */
  public static CoreLocationLineOfSight createCoreLocationLineOfSightFromHandle(long handle) {
    CoreLocationLineOfSight result = null;
    if (handle != 0) {
      result = new CoreLocationLineOfSight();
      result.mHandle = handle;
    }
    return result;
  }

  public CorePoint getObserverLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetObserverLocation(getHandle()));
  }

  public CorePoint getTargetLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetTargetLocation(getHandle()));
  }

  public void setObserverLocation(CorePoint point) {
    nativeSetObserverLocation(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public void setTargetLocation(CorePoint point) {
    nativeSetTargetLocation(getHandle(), (point != null ? point.getHandle() : 0));
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationLineOfSight.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateWithPointPoint2(long point, long point2);
  private static native long nativeGetObserverLocation(long handle);
  private static native long nativeGetTargetLocation(long handle);
  private static native void nativeSetObserverLocation(long handle, long point);
  private static native void nativeSetTargetLocation(long handle, long point);
}
