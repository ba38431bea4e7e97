/*
 * Wraps a native routing task that can be loaded, can create default or item-based parameters, and
 * can solve or refresh routes. Its async methods return CoreTask wrappers over native task handles
 * rather than results. Load progress reaches Java through two callbacks. A setter registers this
 * object with native code and stores the registration handle, and native code later calls
 * onDoneLoading or onLoadStatusChanged, which forward to a weakly held listener. Disposal removes
 * both registrations before destroying the task, so those calls still receive the live task
 * handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native route task through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRouteTask implements Closeable, CoreAPIKeyResource, CoreLoadable, CoreResourceable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0, and createCoreRouteTaskFromHandle assigns the handle afterwards.
   */
  public CoreRouteTask() {
  }

  /**
   * Each constructor that takes arguments creates a native task from them. The dataset form sends
   * 0 when the dataset is null, while string arguments pass through unchanged.
   */
  public CoreRouteTask(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  public CoreRouteTask(CoreTransportationNetworkDataset transportationNetworkDataset) {
    mHandle = nativeCreateWithTransportationNetworkDataset((transportationNetworkDataset != null ? transportationNetworkDataset.getHandle() : 0));
  }

  public CoreRouteTask(String arg0, String arg1) {
    mHandle = nativeCreateWithArg0Arg1(arg0, arg1);
  }

  public static CoreRouteTask createCoreRouteTaskFromHandle(long handle) {
    CoreRouteTask result = null;
    if (handle != 0) {
      result = new CoreRouteTask();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Native registration handle for the done-loading callback, where 0 means none is registered.
   * disposeDoneLoadingCallback tests this value to decide whether there is anything to remove.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so registering a listener does not keep it alive, and once it is collected
   * onDoneLoading does nothing. Callers must keep their own strong reference for as long as they
   * want events.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Plays the same role as mDoneLoadingCallbackHandle, for load status changes.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreRouteTaskInfo getRouteTaskInfo() {
    return CoreRouteTaskInfo.createCoreRouteTaskInfoFromHandle(nativeGetRouteTaskInfo(getHandle()));
  }

  public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
    return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetTransportationNetworkDataset(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * The native call returns a task handle at once, and the parameters arrive through that CoreTask
   * rather than as a return value here.
   */
  public CoreTask createDefaultParametersAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(getHandle()));
  }

  public CoreTask createParametersAsync(CoreFeatureCollection featureCollection) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateParametersAsync(getHandle(), (featureCollection != null ? featureCollection.getHandle() : 0)));
  }

  public CoreTask createParametersWithPortalItemAsync(CorePortalItem portalItem) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateParametersWithPortalItemAsync(getHandle(), (portalItem != null ? portalItem.getHandle() : 0)));
  }

  public String getAPIKey() {
    return nativeGetAPIKey(getHandle());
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

  /**
   * Each object argument is sent as its handle, or 0 when null. routeIndex and
   * remainingDestinationCount are passed as given, with no Java-side check.
   */
  public CoreTask refreshRouteAsync(CoreRouteResult routeResult, int routeIndex, CoreTravelMode travelMode, int remainingDestinationCount, CoreLocation location, CoreDateTime dateTime) {
    return CoreTask.createCoreTaskFromHandle(nativeRefreshRouteAsync(getHandle(), (routeResult != null ? routeResult.getHandle() : 0), routeIndex, (travelMode != null ? travelMode.getHandle() : 0), remainingDestinationCount, (location != null ? location.getHandle() : 0), (dateTime != null ? dateTime.getHandle() : 0)));
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public void setAPIKey(String value) {
    nativeSetAPIKey(getHandle(), value);
  }

  public void setResourceProvider(CoreResourceProvider resourceProvider) {
    nativeSetResourceProvider(getHandle(), (resourceProvider != null ? resourceProvider.getHandle() : 0));
  }

  public CoreTask solveRouteAsync(CoreRouteParameters routeParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeSolveRouteAsync(getHandle(), (routeParameters != null ? routeParameters.getHandle() : 0)));
  }

  /**
   * Static, so it needs no task instance, only the portal item's handle or 0.
   */
  public static CoreTask createRouteResultAsync(CorePortalItem portalItem) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateRouteResultAsync((portalItem != null ? portalItem.getHandle() : 0)));
  }

  public static CoreTask createRouteResultWithFeatureCollectionAsync(CoreFeatureCollection featureCollection) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateRouteResultWithFeatureCollectionAsync((featureCollection != null ? featureCollection.getHandle() : 0)));
  }

  /**
   * Replaces any earlier registration by removing the old one first, so at most one native
   * done-loading registration exists per task. Passing null only unregisters.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Passes this wrapper, not the listener, as the native callback object. Native code calls
      // back into onDoneLoading, which then looks up the listener.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Entry point for native code. arg0 is turned into a CoreError through its factory before the
   * listener sees it.
   */
  public void onDoneLoading(long arg0) {
    // A cleared registration (null reference) and a collected listener (null from get) both end
    // here with no call.
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  /**
   * Does nothing when no registration exists. Otherwise it tells native code to drop the
   * registration and resets both fields, so a second call is a no-op.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Uses the same replace-then-register sequence as setDoneLoadingCallback. onLoadStatusChanged
   * converts the native int with CoreLoadStatus.fromValue.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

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
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callback registrations are removed before nativeDestroy, while mHandle still holds the
      // task address they were registered against.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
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
      System.err.println("Error - exception thrown in finalizer of CoreRouteTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAPIKey(long handle);
  private static native String nativeGetUrl(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeCreateDefaultParametersAsync(long handle);
  private static native long nativeCreateParametersAsync(long handle, long featureCollection);
  private static native long nativeCreateParametersWithPortalItemAsync(long handle, long portalItem);
  private static native long nativeCreateRouteResultAsync(long portalItem);
  private static native long nativeCreateRouteResultWithFeatureCollectionAsync(long featureCollection);
  private static native long nativeCreateWithArg0Arg1(String arg0, String arg1);
  private static native long nativeCreateWithTransportationNetworkDataset(long transportationNetworkDataset);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetRouteTaskInfo(long handle);
  private static native long nativeGetTransportationNetworkDataset(long handle);
  private static native long nativeRefreshRouteAsync(long handle, long routeResult, int routeIndex, long travelMode, int remainingDestinationCount, long location, long dateTime);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeSolveRouteAsync(long handle, long routeParameters);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetAPIKey(long handle, String value);
  private static native void nativeSetResourceProvider(long handle, long resourceProvider);
}
