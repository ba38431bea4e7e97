/*
 * Wraps a native preplanned map area handle, built from a portal item or adopted from an existing
 * handle. Its area of interest, package items, packaging status, portal item and update
 * capabilities are read by passing the native result to the matching factory or enum mapping.
 * Loading is started, retried and cancelled through native calls, while completion and status
 * changes come back into onDoneLoading and onLoadStatusChanged, which forward them to weakly held
 * listeners. Each listener setter destroys the previous native registration before making a new
 * one. Disposal runs once and tears down both registrations before destroying the area handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native preplanned map area through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CorePreplannedMapArea implements Closeable, CoreInstanceId, CoreLoadable {
  static {
    // Runs when the class loads, so the native environment is set up before any native call here.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CorePreplannedMapArea() {
  }

  public CorePreplannedMapArea(CorePortalItem portalItem) {
    // A null portal item is sent as handle zero.
    mHandle = nativeCreateWithPortalItem((portalItem != null ? portalItem.getHandle() : 0));
  }

  public static CorePreplannedMapArea createCorePreplannedMapAreaFromHandle(long handle) {
    CorePreplannedMapArea result = null;
    // A zero handle yields null; otherwise the new wrapper adopts the handle without creating a
    // native object.
    if (handle != 0) {
      result = new CorePreplannedMapArea();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Native handle for the done-loading callback registration; zero means none.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Weak, so a listener that nobody else keeps can be collected, after which done-loading events
   * are dropped.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  public CoreArrayObservable getPackageItems() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetPackageItems(getHandle()));
  }

  public CorePreplannedPackagingStatus getPackagingStatus() {
    // The native int is mapped to the enum by CorePreplannedPackagingStatus.fromValue.
    return CorePreplannedPackagingStatus.fromValue(nativeGetPackagingStatus(getHandle()));
  }

  public CorePortalItem getPortalItem() {
    // For a non-zero handle, each call builds a new CorePortalItem wrapper, which owns the
    // returned handle and destroys it when disposed.
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  public CoreOfflineMapUpdateCapabilities getUpdateCapabilities() {
    return CoreOfflineMapUpdateCapabilities.createCoreOfflineMapUpdateCapabilitiesFromHandle(nativeGetUpdateCapabilities(getHandle()));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public void load() {
    nativeLoad(getHandle());
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Asks native code on every call; the id is not kept here.
    return nativeGetInstanceId(getHandle());
  }

  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Any earlier registration is destroyed first, so passing null simply clears the callback.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code gets this wrapper, not the listener, and calls onDoneLoading on it.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void onDoneLoading(long arg0) {
    // With no listener set, or one already collected, the error handle is not wrapped and the
    // event is dropped.
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      // The listener is cleared together with the handle, so a later event finds no stale
      // listener.
      mDoneLoadingCallbackListener = null;
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      // Native code gets this wrapper and calls onLoadStatusChanged on it.
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void onLoadStatusChanged(int arg0) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      // The native int is mapped to the enum by CoreLoadStatus.fromValue.
      l.loadStatusChanged(CoreLoadStatus.fromValue(arg0));
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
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
    if (mDisposed.compareAndSet(false, true)) {
      // The callbacks are removed first because their destroy calls take the area handle, which is
      // zeroed just below.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed after disposal, so later accessors pass zero rather than a freed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // An exception from disposal is printed and swallowed, and super.finalize still runs in the
    // finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePreplannedMapArea.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetLoadStatus(long handle);
  private static native int nativeGetPackagingStatus(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateWithPortalItem(long portalItem);
  private static native long nativeGetAreaOfInterest(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetPackageItems(long handle);
  private static native long nativeGetPortalItem(long handle);
  private static native long nativeGetUpdateCapabilities(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
}
