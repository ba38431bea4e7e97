/*
 * Wraps one native geotrigger notification: its actions, message text and properties, the feed
 * entity id and location, a monitor, and its object type. The polymorphic factory reads that type
 * natively and builds a fence notification subclass when it matches, otherwise the base class; a
 * zero handle yields null. Each getter builds a fresh wrapper or value from native code. The
 * handle is released once by close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geotrigger notification info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeotriggerNotificationInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeotriggerNotificationInfo() {
  }

  /**
   * Adopts the handle as the base class without checking its type.
   */
  public static CoreGeotriggerNotificationInfo createCoreGeotriggerNotificationInfoFromHandle(long handle) {
    CoreGeotriggerNotificationInfo result = null;
    if (handle != 0) {
      result = new CoreGeotriggerNotificationInfo();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Example: a handle whose type maps to FENCEGEOTRIGGERNOTIFICATIONINFO becomes a
   * CoreFenceGeotriggerNotificationInfo, and every other type is wrapped as this base class.
   */
  public static CoreGeotriggerNotificationInfo createFromHandle(long handle) {
    CoreGeotriggerNotificationInfo result = null;
    if (handle != 0) {
      CoreGeotriggerNotificationInfoType type = CoreGeotriggerNotificationInfoType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case FENCEGEOTRIGGERNOTIFICATIONINFO:
          result = CoreFenceGeotriggerNotificationInfo.createCoreFenceGeotriggerNotificationInfoFromHandle(handle);
          break;
        default:
          result = CoreGeotriggerNotificationInfo.createCoreGeotriggerNotificationInfoFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getActions() {
    return CoreArray.createFromHandle(nativeGetActions(getHandle()));
  }

  public String getFeedEntityId() {
    return nativeGetFeedEntityId(getHandle());
  }

  public CoreLocation getFeedLocation() {
    return CoreLocation.createCoreLocationFromHandle(nativeGetFeedLocation(getHandle()));
  }

  public CoreGeotriggerMonitor getGeotriggerMonitor() {
    // Builds a new monitor wrapper on every call; it has no listeners registered and has its own
    // once-only release.
    return CoreGeotriggerMonitor.createCoreGeotriggerMonitorFromHandle(nativeGetGeotriggerMonitor(getHandle()));
  }

  public String getMessage() {
    return nativeGetMessage(getHandle());
  }

  public CoreDictionary getMessageProperties() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetMessageProperties(getHandle()));
  }

  public CoreGeotriggerNotificationInfoType getObjectType() {
    return CoreGeotriggerNotificationInfoType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet admits only the first releasing call. mHandle is zeroed afterwards, so later
    // getters pass 0 rather than the destroyed handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeotriggerNotificationInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetFeedEntityId(long handle);
  private static native String nativeGetMessage(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetActions(long handle);
  private static native long nativeGetFeedLocation(long handle);
  private static native long nativeGetGeotriggerMonitor(long handle);
  private static native long nativeGetMessageProperties(long handle);
  private static native void nativeDestroy(long handle);
}
