/*
 * Wraps a native geotrigger monitor. It starts asynchronously, stops, and reports its status,
 * warning, geotrigger and instance id. Three optional listeners, for notifications, status changes
 * and warning changes, are held weakly. Each set call unregisters any earlier native callback,
 * stores the new listener, registers this object natively and keeps the returned token. The
 * on-methods convert handles or integers into wrappers or enums and forward them only if the
 * listener is still reachable. Disposal runs once and unregisters all three callbacks before
 * destroying the monitor handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geotrigger monitor through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeotriggerMonitor implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeotriggerMonitor() {
  }

  /**
   * A null geotrigger is passed as handle 0. The no-argument constructor instead leaves mHandle at
   * 0 for the factory to fill.
   */
  public CoreGeotriggerMonitor(CoreGeotrigger geotrigger) {
    mHandle = nativeCreateWithGeotrigger((geotrigger != null ? geotrigger.getHandle() : 0));
  }

  public static CoreGeotriggerMonitor createCoreGeotriggerMonitorFromHandle(long handle) {
    CoreGeotriggerMonitor result = null;
    if (handle != 0) {
      result = new CoreGeotriggerMonitor();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Token of the native notification callback registration, 0 while none is registered; each token
   * and weak listener pair below follows the same scheme.
   */
  private long mGeotriggerNotificationEventCallbackHandle;

  /**
   * Weak, so the monitor never keeps the listener reachable; a collected listener simply stops
   * receiving events.
   */
  private WeakReference<CoreGeotriggerMonitorNotificationCallbackListener> mGeotriggerNotificationEventCallbackListener;

  private long mStatusChangedCallbackHandle;

  private WeakReference<CoreGeotriggerMonitorStatusChangedCallbackListener> mStatusChangedCallbackListener;

  private long mWarningChangedCallbackHandle;

  private WeakReference<CoreWarningChangedCallbackListener> mWarningChangedCallbackListener;

  public CoreGeotrigger getGeotrigger() {
    // Goes through the polymorphic factory, so a fence geotrigger comes back as its subclass.
    return CoreGeotrigger.createFromHandle(nativeGetGeotrigger(getHandle()));
  }

  public CoreGeotriggerMonitorStatus getStatus() {
    return CoreGeotriggerMonitorStatus.fromValue(nativeGetStatus(getHandle()));
  }

  public CoreError getWarning() {
    return CoreError.createCoreErrorFromHandle(nativeGetWarning(getHandle()));
  }

  public CoreTask startAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
  }

  public void stop() {
    nativeStop(getHandle());
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  /**
   * Unregisters any earlier notification callback first, so a second call replaces rather than
   * adds; null leaves none registered.
   */
  public void setGeotriggerNotificationEventCallback(CoreGeotriggerMonitorNotificationCallbackListener callback) {
    disposeGeotriggerNotificationEventCallback();
    if (callback != null) {
      mGeotriggerNotificationEventCallbackListener = new WeakReference<>(callback);
      mGeotriggerNotificationEventCallbackHandle = nativeSetGeotriggerNotificationEventCallback(mHandle, this);
    }
  }

  /**
   * The notification handle goes through the polymorphic factory, so fence notifications reach the
   * listener as their subclass. Nothing happens if the listener is unset or collected.
   */
  public void onGeotriggerNotificationEvent(long arg0) {
    CoreGeotriggerMonitorNotificationCallbackListener l = mGeotriggerNotificationEventCallbackListener != null ? mGeotriggerNotificationEventCallbackListener.get() : null;
    if (l != null) {
      l.geotriggerMonitorNotification(CoreGeotriggerNotificationInfo.createFromHandle(arg0));
    }
  }

  /**
   * Passes mHandle together with the token, so it must run while the monitor handle is still live;
   * afterwards the token and listener are both cleared.
   */
  private void disposeGeotriggerNotificationEventCallback() {
    if (mGeotriggerNotificationEventCallbackHandle != 0) {
      nativeDestroyGeotriggerNotificationEventCallback(mHandle, mGeotriggerNotificationEventCallbackHandle);
      mGeotriggerNotificationEventCallbackHandle = 0;
      mGeotriggerNotificationEventCallbackListener = null;
    }
  }

  public void setStatusChangedCallback(CoreGeotriggerMonitorStatusChangedCallbackListener callback) {
    disposeStatusChangedCallback();
    if (callback != null) {
      mStatusChangedCallbackListener = new WeakReference<>(callback);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * The native integer status is mapped to the enum before the listener is called.
   */
  public void onStatusChanged(int arg0) {
    CoreGeotriggerMonitorStatusChangedCallbackListener l = mStatusChangedCallbackListener != null ? mStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.geotriggerMonitorStatusChanged(CoreGeotriggerMonitorStatus.fromValue(arg0));
    }
  }

  private void disposeStatusChangedCallback() {
    if (mStatusChangedCallbackHandle != 0) {
      nativeDestroyStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  public void setWarningChangedCallback(CoreWarningChangedCallbackListener callback) {
    disposeWarningChangedCallback();
    if (callback != null) {
      mWarningChangedCallbackListener = new WeakReference<>(callback);
      mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(mHandle, this);
    }
  }

  /**
   * The warning arrives as a native error handle and is wrapped before being handed on.
   */
  public void onWarningChanged(long arg0) {
    CoreWarningChangedCallbackListener l = mWarningChangedCallbackListener != null ? mWarningChangedCallbackListener.get() : null;
    if (l != null) {
      l.warningChanged(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  /**
   * Same guard as the other unregister helpers: a zero token means there is nothing to do.
   */
  private void disposeWarningChangedCallback() {
    if (mWarningChangedCallbackHandle != 0) {
      nativeDestroyWarningChangedCallback(mHandle, mWarningChangedCallbackHandle);
      mWarningChangedCallbackHandle = 0;
      mWarningChangedCallbackListener = null;
    }
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The three callbacks are unregistered first because each unregister call passes the live
    // monitor handle. Only then is the monitor destroyed and mHandle zeroed.
    if (mDisposed.compareAndSet(false, true)) {
      disposeGeotriggerNotificationEventCallback();
      disposeStatusChangedCallback();
      disposeWarningChangedCallback();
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
      System.err.println("Error - exception thrown in finalizer of CoreGeotriggerMonitor.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetStatus(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateWithGeotrigger(long geotrigger);
  private static native long nativeGetGeotrigger(long handle);
  private static native long nativeGetWarning(long handle);
  private static native long nativeSetGeotriggerNotificationEventCallback(long handle, Object callbackObject);
  private static native long nativeSetStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeSetWarningChangedCallback(long handle, Object callbackObject);
  private static native long nativeStartAsync(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyGeotriggerNotificationEventCallback(long handle, long callbackHandle);
  private static native void nativeDestroyStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeDestroyWarningChangedCallback(long handle, long callbackHandle);
  private static native void nativeStop(long handle);
}
