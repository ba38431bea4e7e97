/*
 * Java-side proxy for a native offline map task, addressed by the long mHandle that every method
 * passes to a static native function. Handles coming back from native are wrapped by the matching
 * createXFromHandle factories, so a 0 handle reaches the caller as null. Async queries return
 * CoreTask wrappers, and the download and generate calls return job wrappers. Three native
 * callbacks are registered with this object as their target: native code calls the public on*
 * methods, which forward to weakly held listeners. Disposal unregisters those callbacks first and
 * then destroys the task handle, and runs only once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline map task through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineMapTask implements Closeable, CoreLoadable {
  static {
    // Runs when the class is loaded, before any native method in this class can be reached.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native pointer for the task. It is 0 when no native object exists, either because the no-arg
   * constructor was used or because disposeInner has already released it.
   */
  protected long mHandle;

  /**
   * Set to true by the first dispose, close or finalize; later calls find it true and do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0. The factory uses this constructor and assigns the handle afterward.
   */
  public CoreOfflineMapTask() {
  }

  public CoreOfflineMapTask(CoreMap map) {
    // A null map is sent to native as handle 0. What native creation does with 0 is decided on the
    // native side.
    mHandle = nativeCreateWithMap((map != null ? map.getHandle() : 0));
  }

  public CoreOfflineMapTask(CorePortalItem portalItem) {
    mHandle = nativeCreateWithPortalItem((portalItem != null ? portalItem.getHandle() : 0));
  }

  /**
   * Returns null for handle 0. Otherwise the wrapper adopts the handle, and nativeDestroy is
   * called on it when this wrapper is disposed or finalized.
   */
  public static CoreOfflineMapTask createCoreOfflineMapTaskFromHandle(long handle) {
    CoreOfflineMapTask result = null;
    if (handle != 0) {
      result = new CoreOfflineMapTask();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Token returned by native when the done-loading callback is registered. It is nonzero only
   * while a registration exists and is handed back to native to unregister.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly so this task does not keep the listener reachable. Once the listener is collected,
   * events are dropped without error.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mEnsureOnlineMapHasRequestHandlerCallbackHandle;

  private WeakReference<CoreEnsureOnlineMapHasRequestHandlerCallbackListener> mEnsureOnlineMapHasRequestHandlerCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /**
   * Each call wraps whatever handle native returns in a new CoreMap wrapper, or returns null for
   * 0.
   */
  public CoreMap getOnlineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
  }

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  /**
   * Returns the native task handle wrapped as a CoreTask, or null when native returns 0.
   */
  public CoreTask getPreplannedMapAreasAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetPreplannedMapAreasAsync(getHandle()));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreTask createDefaultDownloadPreplannedOfflineMapParametersAsync(CorePreplannedMapArea preplannedMapArea) {
    // A null area is passed as handle 0, the same null-to-0 mapping used for every object argument
    // in this class.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(getHandle(), (preplannedMapArea != null ? preplannedMapArea.getHandle() : 0)));
  }

  public CoreTask createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(CoreGeometry geometry, double minScale, double maxScale) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(getHandle(), (geometry != null ? geometry.getHandle() : 0), minScale, maxScale));
  }

  public CoreTask createGenerateOfflineMapParameterOverridesAsync(CoreGenerateOfflineMapParameters generateOfflineMapParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateGenerateOfflineMapParameterOverridesAsync(getHandle(), (generateOfflineMapParameters != null ? generateOfflineMapParameters.getHandle() : 0)));
  }

  public CoreDownloadPreplannedOfflineMapJob downloadPreplannedOfflineMapWithParameters(CoreDownloadPreplannedOfflineMapParameters downloadPreplannedOfflineMapParameters, String downloadDirectoryPath) {
    // The directory path goes to native as a Java String, unchanged. The job wrapper is null if
    // native returns handle 0.
    return CoreDownloadPreplannedOfflineMapJob.createCoreDownloadPreplannedOfflineMapJobFromHandle(nativeDownloadPreplannedOfflineMapWithParameters(getHandle(), (downloadPreplannedOfflineMapParameters != null ? downloadPreplannedOfflineMapParameters.getHandle() : 0), downloadDirectoryPath));
  }

  public CoreGenerateOfflineMapJob generateOfflineMap(CoreGenerateOfflineMapParameters generateOfflineMapParameters, String downloadDirectoryPath) {
    return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(nativeGenerateOfflineMap(getHandle(), (generateOfflineMapParameters != null ? generateOfflineMapParameters.getHandle() : 0), downloadDirectoryPath));
  }

  public CoreGenerateOfflineMapJob generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(CoreGenerateOfflineMapParameters generateOfflineMapParameters, String downloadDirectoryPath, CoreGenerateOfflineMapParameterOverrides generateOfflineMapParameterOverrides) {
    // Both parameter objects are sent as handles, each becoming 0 when null, with the path between
    // them.
    return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(getHandle(), (generateOfflineMapParameters != null ? generateOfflineMapParameters.getHandle() : 0), downloadDirectoryPath, (generateOfflineMapParameterOverrides != null ? generateOfflineMapParameterOverrides.getHandle() : 0)));
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    // Native reports the status as an int code, which CoreLoadStatus.fromValue converts.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreTask getOfflineMapCapabilitiesAsync(CoreGenerateOfflineMapParameters generateOfflineMapParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeGetOfflineMapCapabilitiesAsync(getHandle(), (generateOfflineMapParameters != null ? generateOfflineMapParameters.getHandle() : 0)));
  }

  public void load() {
    nativeLoad(getHandle());
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Any earlier registration is torn down first, so at most one native done-loading registration
   * exists at a time, and a null callback simply unregisters. Native receives this object, not the
   * listener, and reports back through onDoneLoading.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called from native with an error handle. A 0 handle reaches the listener as a null CoreError.
   */
  public void onDoneLoading(long arg0) {
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  /**
   * Does nothing unless a registration exists, so calling it twice or before any set has no
   * effect. It passes mHandle to native, so it has to run while the task handle is still live.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Uses the same replace-then-register sequence as setDoneLoadingCallback.
   */
  public void setEnsureOnlineMapHasRequestHandlerCallback(CoreEnsureOnlineMapHasRequestHandlerCallbackListener callback) {
    disposeEnsureOnlineMapHasRequestHandlerCallback();
    if (callback != null) {
      mEnsureOnlineMapHasRequestHandlerCallbackListener = new WeakReference<>(callback);
      mEnsureOnlineMapHasRequestHandlerCallbackHandle = nativeSetEnsureOnlineMapHasRequestHandlerCallback(mHandle, this);
    }
  }

  /**
   * Native passes no data here. The listener is notified only if it is still reachable.
   */
  public void onEnsureOnlineMapHasRequestHandler() {
    CoreEnsureOnlineMapHasRequestHandlerCallbackListener l = mEnsureOnlineMapHasRequestHandlerCallbackListener != null ? mEnsureOnlineMapHasRequestHandlerCallbackListener.get() : null;
    if (l != null) {
      l.ensureOnlineMapHasRequestHandler();
    }
  }

  private void disposeEnsureOnlineMapHasRequestHandlerCallback() {
    if (mEnsureOnlineMapHasRequestHandlerCallbackHandle != 0) {
      nativeDestroyEnsureOnlineMapHasRequestHandlerCallback(mHandle, mEnsureOnlineMapHasRequestHandlerCallbackHandle);
      mEnsureOnlineMapHasRequestHandlerCallbackHandle = 0;
      mEnsureOnlineMapHasRequestHandlerCallbackListener = null;
    }
  }

  /**
   * Replaces any existing status registration. Passing null leaves no registration in place.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * arg0 is the raw status code and is converted by CoreLoadStatus.fromValue before the listener
   * sees it.
   */
  public void onLoadStatusChanged(int arg0) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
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
    // Delegating to dispose lets try-with-resources release the native task.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets exactly one caller win, even if dispose and the finalizer run
    // concurrently.
    if (mDisposed.compareAndSet(false, true)) {
      // The callbacks are unregistered before nativeDestroy because each unregister call passes
      // mHandle, which is only valid until the task is destroyed.
      disposeDoneLoadingCallback();
      disposeEnsureOnlineMapHasRequestHandlerCallback();
      disposeLoadStatusChangedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns 0 for any later call on the wrapper.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Every function below takes the task handle as its first argument except the two create
   * functions. Object arguments arrive as handles, with 0 standing for null.
   */
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(long handle, long preplannedMapArea);
  private static native long nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(long handle, long geometry, double minScale, double maxScale);
  private static native long nativeCreateGenerateOfflineMapParameterOverridesAsync(long handle, long generateOfflineMapParameters);
  private static native long nativeCreateWithMap(long map);
  private static native long nativeCreateWithPortalItem(long portalItem);
  private static native long nativeDownloadPreplannedOfflineMapWithParameters(long handle, long downloadPreplannedOfflineMapParameters, String downloadDirectoryPath);
  private static native long nativeGenerateOfflineMap(long handle, long generateOfflineMapParameters, String downloadDirectoryPath);
  private static native long nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(long handle, long generateOfflineMapParameters, String downloadDirectoryPath, long generateOfflineMapParameterOverrides);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetOfflineMapCapabilitiesAsync(long handle, long generateOfflineMapParameters);
  private static native long nativeGetOnlineMap(long handle);
  private static native long nativeGetPortalItem(long handle);
  private static native long nativeGetPreplannedMapAreasAsync(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetEnsureOnlineMapHasRequestHandlerCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyEnsureOnlineMapHasRequestHandlerCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
}
