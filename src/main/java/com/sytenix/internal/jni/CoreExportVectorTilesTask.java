/*
 * Runs vector tile exports through a native task built from a portal item, a string value or an
 * adopted handle. Its loading is driven by load, retryLoad and cancelLoad. The task can produce
 * default parameters as a CoreTask and start three kinds of CoreExportVectorTilesJob: tiles only,
 * tiles with an item resource cache, or a style resource cache alone. Native code delivers load
 * events to onDoneLoading and onLoadStatusChanged, which pass them on to weakly held listeners.
 * Disposal removes both native registrations before destroying the task handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native export vector tiles task through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreExportVectorTilesTask implements Closeable, CoreAPIKeyResource, CoreLoadable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0 for the factory to fill in.
   */
  public CoreExportVectorTilesTask() {
  }

  public CoreExportVectorTilesTask(CorePortalItem portalItem) {
    // A null portal item is passed to native code as handle 0.
    mHandle = nativeCreateWithPortalItem((portalItem != null ? portalItem.getHandle() : 0));
  }

  public CoreExportVectorTilesTask(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreExportVectorTilesTask createCoreExportVectorTilesTaskFromHandle(long handle) {
    CoreExportVectorTilesTask result = null;
    if (handle != 0) {
      result = new CoreExportVectorTilesTask();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Native id of the done-loading registration; it is 0 while none exists, which is what
   * disposeDoneLoadingCallback tests.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so a listener the caller stops referencing can be collected, and its events are
   * then silently dropped.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Native id of the load-status registration; 0 when none exists.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public boolean getHasStyleResources() {
    return nativeGetHasStyleResources(getHandle());
  }

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public CoreVectorTileSourceInfo getVectorTileSourceInfo() {
    return CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(nativeGetVectorTileSourceInfo(getHandle()));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreTask createDefaultExportVectorTilesParametersAsync(CoreGeometry geometry, double maxScale) {
    // Unlike the tile cache task, only a maximum scale is taken here; a null geometry becomes
    // handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultExportVectorTilesParametersAsync(getHandle(), (geometry != null ? geometry.getHandle() : 0), maxScale));
  }

  public CoreExportVectorTilesJob exportStyleResourceCache(String itemResourceCachePath) {
    // No parameters object is needed: only the target path goes to native code, and a zero job
    // handle yields null.
    return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportStyleResourceCache(getHandle(), itemResourceCachePath));
  }

  public CoreExportVectorTilesJob exportVectorTiles(CoreExportVectorTilesParameters exportVectorTilesParameters, String downloadFilePath) {
    // Null parameters are sent as handle 0; the path passes through unchanged, and a zero job
    // handle yields null.
    return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportVectorTiles(getHandle(), (exportVectorTilesParameters != null ? exportVectorTilesParameters.getHandle() : 0), downloadFilePath));
  }

  public CoreExportVectorTilesJob exportVectorTilesWithItemResourceCache(CoreExportVectorTilesParameters exportVectorTilesParameters, String vectorTileCachePath, String itemResourceCachePath) {
    // Takes separate destination paths for the tile cache and the item resource cache and passes
    // them to native code in that order.
    return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportVectorTilesWithItemResourceCache(getHandle(), (exportVectorTilesParameters != null ? exportVectorTilesParameters.getHandle() : 0), vectorTileCachePath, itemResourceCachePath));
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

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public void setAPIKey(String value) {
    nativeSetAPIKey(getHandle(), value);
  }

  /**
   * Any earlier registration is removed before the new one is added, so only one listener is live,
   * and null leaves none. Native code is given this task as the target, and the task forwards
   * events to the listener.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Invoked by native code with an error handle; the event is dropped when no listener is set or
   * the listener has been collected.
   */
  public void onDoneLoading(long arg0) {
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  private void disposeDoneLoadingCallback() {
    // Teardown is skipped when nothing is registered; afterwards both fields are cleared, so a new
    // registration starts from a clean state.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Follows the same replace-then-register order as setDoneLoadingCallback, for load status
   * events.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * The int status from native code is mapped to a CoreLoadStatus before the listener sees it.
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
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callback teardown passes mHandle to native code, so it must come before the task handle is
      // destroyed and set to 0.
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
    // Finalization takes the same guarded path, so an object that was already disposed is not
    // destroyed again; exceptions are printed rather than thrown, and super.finalize always runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAPIKey(long handle);
  private static native String nativeGetUrl(long handle);
  private static native boolean nativeGetHasStyleResources(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeCreateDefaultExportVectorTilesParametersAsync(long handle, long geometry, double maxScale);
  private static native long nativeCreateWithPortalItem(long portalItem);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeExportStyleResourceCache(long handle, String itemResourceCachePath);
  private static native long nativeExportVectorTiles(long handle, long exportVectorTilesParameters, String downloadFilePath);
  private static native long nativeExportVectorTilesWithItemResourceCache(long handle, long exportVectorTilesParameters, String vectorTileCachePath, String itemResourceCachePath);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetPortalItem(long handle);
  private static native long nativeGetVectorTileSourceInfo(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetAPIKey(long handle, String value);
}
