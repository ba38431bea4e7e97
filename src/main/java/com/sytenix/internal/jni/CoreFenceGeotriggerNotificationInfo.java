/*
 * Exposes the fence-specific details of a native geotrigger notification. It returns the fence's
 * geo element and geometry as wrappers, its id as a string, and the notification type mapped from
 * a native int. The handle lives in CoreGeotriggerNotificationInfo and is read through getHandle.
 * Disposal sets this class's own flag and then hands on to the superclass.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native fence geotrigger notification info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFenceGeotriggerNotificationInfo extends CoreGeotriggerNotificationInfo {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFenceGeotriggerNotificationInfo() {
  }

  /**
   * A zero handle gives null; any other handle is stored in the inherited mHandle.
   */
  public static CoreFenceGeotriggerNotificationInfo createCoreFenceGeotriggerNotificationInfoFromHandle(long handle) {
    CoreFenceGeotriggerNotificationInfo result = null;
    if (handle != 0) {
      result = new CoreFenceGeotriggerNotificationInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreElement getFenceGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetFenceGeoElement(getHandle()));
  }

  public CoreGeometry getFenceGeometry() {
    return CoreGeometry.createFromHandle(nativeGetFenceGeometry(getHandle()));
  }

  public String getFenceId() {
    return nativeGetFenceId(getHandle());
  }

  public CoreFenceNotificationType getFenceNotificationType() {
    return CoreFenceNotificationType.fromValue(nativeGetFenceNotificationType(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreFenceGeotriggerNotificationInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // super.finalize runs in the finally block, so the superclass finalize is reached even if
      // the local step throws.
      super.finalize();
    }
  }

  private static native String nativeGetFenceId(long handle);
  private static native int nativeGetFenceNotificationType(long handle);
  private static native long nativeGetFenceGeoElement(long handle);
  private static native long nativeGetFenceGeometry(long handle);
}
