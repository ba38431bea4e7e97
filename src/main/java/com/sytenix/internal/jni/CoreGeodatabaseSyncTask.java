/*
 * Wraps a native sync task, created from a string or adopted from a handle. It yields tasks and
 * jobs for generating, syncing, registering and unregistering geodatabases, and for exporting and
 * importing deltas. Each operation passes mHandle and its arguments' handles to a static native
 * method, turning null arguments into zero, and wraps the handle that comes back. When a load
 * listener is set, this object is handed to native code, and onDoneLoading and onLoadStatusChanged
 * forward events to weakly held listeners. Disposal removes both callback registrations and then
 * destroys the task, once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geodatabase sync task through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeodatabaseSyncTask implements Closeable, CoreAPIKeyResource, CoreLoadable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeodatabaseSyncTask() {
  }

  public CoreGeodatabaseSyncTask(String value) {
    // The string goes straight to native creation with no check in Java, and this object owns the
    // resulting handle.
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreGeodatabaseSyncTask createCoreGeodatabaseSyncTaskFromHandle(long handle) {
    CoreGeodatabaseSyncTask result = null;
    if (handle != 0) {
      result = new CoreGeodatabaseSyncTask();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Native registration token for the done-loading callback. Zero means no callback is registered,
   * and disposeDoneLoadingCallback tests for exactly that.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so registering a listener does not keep it alive. Once the listener is collected,
   * its events are dropped without notice.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Registration token for the status-change callback; zero means none is registered.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreArcGISFeatureServiceInfo getFeatureServiceInfo() {
    return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetFeatureServiceInfo(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreTask createDefaultGenerateGeodatabaseParametersAsync(CoreGeometry geometry) {
    // A null geometry becomes handle zero. The returned wrapper stands for an asynchronous native
    // operation whose result is not read here.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateGeodatabaseParametersAsync(getHandle(), (geometry != null ? geometry.getHandle() : 0)));
  }

  public CoreTask createDefaultSyncGeodatabaseParametersAsync(CoreGeodatabase geodatabase) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersAsync(getHandle(), (geodatabase != null ? geodatabase.getHandle() : 0)));
  }

  public CoreTask createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(CoreGeodatabase geodatabase, CoreSyncDirection syncDirection) {
    // syncDirection must not be null, because getValue is called on it directly; a null
    // geodatabase, by contrast, is sent as zero.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(getHandle(), (geodatabase != null ? geodatabase.getHandle() : 0), syncDirection.getValue()));
  }

  public CoreGenerateGeodatabaseJob generateGeodatabase(CoreGenerateGeodatabaseParameters generateGeodatabaseParameters, String pathToGeodatabaseFile) {
    // Only handles and the path string cross to native code; Java does no file work here.
    return CoreGenerateGeodatabaseJob.createCoreGenerateGeodatabaseJobFromHandle(nativeGenerateGeodatabase(getHandle(), (generateGeodatabaseParameters != null ? generateGeodatabaseParameters.getHandle() : 0), pathToGeodatabaseFile));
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

  public CoreTask registerSyncEnabledGeodatabaseAsync(CoreGeodatabase geodatabase) {
    return CoreTask.createCoreTaskFromHandle(nativeRegisterSyncEnabledGeodatabaseAsync(getHandle(), (geodatabase != null ? geodatabase.getHandle() : 0)));
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public void setAPIKey(String value) {
    nativeSetAPIKey(getHandle(), value);
  }

  public CoreSyncGeodatabaseJob syncGeodatabase(CoreSyncGeodatabaseParameters syncGeodatabaseParameters, CoreGeodatabase geodatabase) {
    return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabase(getHandle(), (syncGeodatabaseParameters != null ? syncGeodatabaseParameters.getHandle() : 0), (geodatabase != null ? geodatabase.getHandle() : 0)));
  }

  public CoreSyncGeodatabaseJob syncGeodatabaseWithSyncDirection(CoreSyncDirection syncDirection, boolean rollbackOnFailure, CoreGeodatabase geodatabase) {
    // Unlike syncGeodatabase, this passes the direction and rollback flag directly instead of a
    // parameters object. syncDirection must be non-null.
    return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabaseWithSyncDirection(getHandle(), syncDirection.getValue(), rollbackOnFailure, (geodatabase != null ? geodatabase.getHandle() : 0)));
  }

  public CoreTask unregisterGeodatabaseAsync(CoreGeodatabase geodatabase) {
    return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseAsync(getHandle(), (geodatabase != null ? geodatabase.getHandle() : 0)));
  }

  public CoreTask unregisterGeodatabaseWithSyncIdAsync(CoreGUID guid) {
    // Identifies the geodatabase by its sync id rather than by an open geodatabase object.
    return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseWithSyncIdAsync(getHandle(), (guid != null ? guid.getHandle() : 0)));
  }

  /**
   * Static, so it needs no task handle: only the geodatabase handle and the output path go to
   * native code.
   */
  public static CoreTask exportDeltaAsync(CoreGeodatabase geodatabase, String outputPath) {
    return CoreTask.createCoreTaskFromHandle(nativeExportDeltaAsync((geodatabase != null ? geodatabase.getHandle() : 0), outputPath));
  }

  public static CoreTask importDeltaAsync(CoreGeodatabase geodatabase, String inputPath) {
    // Static like exportDeltaAsync; it reads from inputPath instead of writing.
    return CoreTask.createCoreTaskFromHandle(nativeImportDeltaAsync((geodatabase != null ? geodatabase.getHandle() : 0), inputPath));
  }

  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Removes any earlier registration first, so at most one done-loading listener is active.
    // Passing null only clears the current one.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Registers this object rather than the listener, so events reach onDoneLoading, which looks
      // up the current listener. mHandle is read directly, so after disposal this passes zero.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void onDoneLoading(long arg0) {
    // An unset or already collected listener means the event is ignored. arg0 is wrapped as an
    // error handle before the listener is called.
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      // The token and the listener are cleared together, so a repeated call, or disposal after a
      // reset, does nothing.
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Same replace-then-register pattern as the done-loading callback.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void onLoadStatusChanged(int arg0) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      // The int from native code is mapped to a load status enum before it reaches the listener.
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
      // Both callbacks are removed before the task is destroyed, because each removal passes
      // mHandle and must run while it still names a live task.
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
      // The finalizer takes the same path, so callbacks are unregistered even when the task is
      // never closed.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseSyncTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAPIKey(long handle);
  private static native String nativeGetUrl(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeCreateDefaultGenerateGeodatabaseParametersAsync(long handle, long geometry);
  private static native long nativeCreateDefaultSyncGeodatabaseParametersAsync(long handle, long geodatabase);
  private static native long nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(long handle, long geodatabase, int syncDirection);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeExportDeltaAsync(long geodatabase, String outputPath);
  private static native long nativeGenerateGeodatabase(long handle, long generateGeodatabaseParameters, String pathToGeodatabaseFile);
  private static native long nativeGetFeatureServiceInfo(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeImportDeltaAsync(long geodatabase, String inputPath);
  private static native long nativeRegisterSyncEnabledGeodatabaseAsync(long handle, long geodatabase);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeSyncGeodatabase(long handle, long syncGeodatabaseParameters, long geodatabase);
  private static native long nativeSyncGeodatabaseWithSyncDirection(long handle, int syncDirection, boolean rollbackOnFailure, long geodatabase);
  private static native long nativeUnregisterGeodatabaseAsync(long handle, long geodatabase);
  private static native long nativeUnregisterGeodatabaseWithSyncIdAsync(long handle, long guid);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetAPIKey(long handle, String value);
}
