/*
 * Wraps a native service area task so Java code can load it, read its info, dataset and URL, and
 * start default-parameter creation or solves that come back as CoreTask wrappers. Each instance
 * method passes mHandle to a static native function and wraps any returned handle in the matching
 * Core type. Load events flow the other way: the native side holds this object and calls
 * onDoneLoading or onLoadStatusChanged, which forward to weakly held listeners. Disposal removes
 * both callback registrations before destroying the task handle, and an atomic flag limits that
 * sequence to a single run.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service area task through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceAreaTask implements Closeable, CoreAPIKeyResource, CoreLoadable, CoreResourceable {
  static {
    // Runs once when the class is first loaded, so environment setup happens before any
    // constructor or factory reaches a native call.
    ArcGISEnvironment.initialize();
  }

  /**
   * Holds the native task pointer; 0 means no task, either not yet assigned (no-argument
   * constructor) or already released by disposeInner.
   */
  protected long mHandle;

  /**
   * Flips to true on the first disposal so close, dispose and finalize together destroy native
   * state only once, even across threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; createCoreServiceAreaTaskFromHandle uses it and sets the handle
   * afterwards.
   */
  public CoreServiceAreaTask() {
  }

  public CoreServiceAreaTask(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  public CoreServiceAreaTask(CoreTransportationNetworkDataset transportationNetworkDataset) {
    // A null dataset is passed to native code as handle 0 instead of throwing here.
    mHandle = nativeCreateWithTransportationNetworkDataset((transportationNetworkDataset != null ? transportationNetworkDataset.getHandle() : 0));
  }

  public CoreServiceAreaTask(String arg0, String arg1) {
    mHandle = nativeCreateWithArg0Arg1(arg0, arg1);
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper takes the handle as is and destroys it on
   * dispose, so the caller must not release it separately.
   */
  public static CoreServiceAreaTask createCoreServiceAreaTaskFromHandle(long handle) {
    CoreServiceAreaTask result = null;
    if (handle != 0) {
      result = new CoreServiceAreaTask();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Registration token returned by nativeSetDoneLoadingCallback; 0 means no registration, which is
   * what disposeDoneLoadingCallback tests.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly so this task does not keep the listener alive; once the listener is collected,
   * events are dropped silently.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreServiceAreaTaskInfo getServiceAreaTaskInfo() {
    // Each call builds a new wrapper around the returned handle, and that wrapper releases it when
    // disposed.
    return CoreServiceAreaTaskInfo.createCoreServiceAreaTaskInfoFromHandle(nativeGetServiceAreaTaskInfo(getHandle()));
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

  public CoreTask createDefaultParametersAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(getHandle()));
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

  public void setResourceProvider(CoreResourceProvider resourceProvider) {
    nativeSetResourceProvider(getHandle(), (resourceProvider != null ? resourceProvider.getHandle() : 0));
  }

  /**
   * Null parameters go to native code as handle 0; the solve result arrives through the returned
   * CoreTask wrapper.
   */
  public CoreTask solveServiceAreaAsync(CoreServiceAreaParameters serviceAreaParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeSolveServiceAreaAsync(getHandle(), (serviceAreaParameters != null ? serviceAreaParameters.getHandle() : 0)));
  }

  /**
   * Any earlier registration is destroyed first, so at most one native registration exists, and
   * passing null just clears it. The native side receives this object and calls onDoneLoading on
   * it.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Entry point for native code; arg0 is an error handle turned into a CoreError before it reaches
   * the listener, and nothing happens if no listener is set or it was collected.
   */
  public void onDoneLoading(long arg0) {
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Native code passes the status as an int, which CoreLoadStatus.fromValue maps to the enum
   * before delivery.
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

  /**
   * Callback registrations are destroyed before nativeDestroy because their removal passes
   * mHandle; zeroing mHandle afterwards makes getHandle report 0 for the released task.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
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
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAPIKey(long handle);
  private static native String nativeGetUrl(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeCreateDefaultParametersAsync(long handle);
  private static native long nativeCreateWithArg0Arg1(String arg0, String arg1);
  private static native long nativeCreateWithTransportationNetworkDataset(long transportationNetworkDataset);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetServiceAreaTaskInfo(long handle);
  private static native long nativeGetTransportationNetworkDataset(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeSolveServiceAreaAsync(long handle, long serviceAreaParameters);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetAPIKey(long handle, String value);
  private static native void nativeSetResourceProvider(long handle, long resourceProvider);
}
