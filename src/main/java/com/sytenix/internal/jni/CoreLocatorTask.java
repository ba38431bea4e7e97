/*
 * Drives a native locator. It creates the locator from a string value, loads it, and starts
 * geocode, reverse-geocode and suggest operations, each returned as a CoreTask built from a native
 * handle. Loading is reported through two optional callbacks. For each, the listener is held only
 * through a WeakReference, while native code holds a registration handle and calls back into
 * onDoneLoading or onLoadStatusChanged on this object. disposeInner removes both registrations
 * before destroying the native locator, and mDisposed lets that happen once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native locator task through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLocatorTask implements Closeable, CoreAPIKeyResource, CoreLoadable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreLocatorTask() {
  }

  public CoreLocatorTask(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreLocatorTask createCoreLocatorTaskFromHandle(long handle) {
    CoreLocatorTask result = null;
    if (handle != 0) {
      result = new CoreLocatorTask();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Registration handle returned by nativeSetDoneLoadingCallback. A value of 0 means no callback
   * is registered, and disposeDoneLoadingCallback checks for this before unregistering.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so registering a listener does not keep it alive. If the listener is collected,
   * onDoneLoading does nothing.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Same role as mDoneLoadingCallbackHandle, for load status changes. It is also 0 when nothing is
   * registered.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreLocatorInfo getLocatorInfo() {
    return CoreLocatorInfo.createCoreLocatorInfoFromHandle(nativeGetLocatorInfo(getHandle()));
  }

  public String getUri() {
    return nativeGetUri(getHandle());
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Each geocode, reverse-geocode and suggest method passes 0 for a null parameters object. Each
   * returns whatever CoreTask.createCoreTaskFromHandle builds from the native handle.
   */
  public CoreTask geocodeWithParameters(String searchText, CoreGeocodeParameters geocodeParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeGeocodeWithParameters(getHandle(), searchText, (geocodeParameters != null ? geocodeParameters.getHandle() : 0)));
  }

  /**
   * The dictionary argument supplies the search values in place of search text. Its handle, or 0
   * for null, goes to native code.
   */
  public CoreTask geocodeWithSearchValuesAndParameters(CoreDictionary createCoreDictionary, CoreGeocodeParameters geocodeParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeGeocodeWithSearchValuesAndParameters(getHandle(), (createCoreDictionary != null ? createCoreDictionary.getHandle() : 0), (geocodeParameters != null ? geocodeParameters.getHandle() : 0)));
  }

  public CoreTask geocodeWithSuggestResultAndParameters(CoreSuggestResult suggestResult, CoreGeocodeParameters geocodeParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeGeocodeWithSuggestResultAndParameters(getHandle(), (suggestResult != null ? suggestResult.getHandle() : 0), (geocodeParameters != null ? geocodeParameters.getHandle() : 0)));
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

  public CoreTask reverseGeocode(CorePoint point) {
    return CoreTask.createCoreTaskFromHandle(nativeReverseGeocode(getHandle(), (point != null ? point.getHandle() : 0)));
  }

  public CoreTask reverseGeocodeWithParameters(CorePoint point, CoreReverseGeocodeParameters reverseGeocodeParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeReverseGeocodeWithParameters(getHandle(), (point != null ? point.getHandle() : 0), (reverseGeocodeParameters != null ? reverseGeocodeParameters.getHandle() : 0)));
  }

  public void setAPIKey(String value) {
    nativeSetAPIKey(getHandle(), value);
  }

  public CoreTask suggest(String searchText) {
    return CoreTask.createCoreTaskFromHandle(nativeSuggest(getHandle(), searchText));
  }

  public CoreTask suggestWithParameters(String searchText, CoreSuggestParameters suggestParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeSuggestWithParameters(getHandle(), searchText, (suggestParameters != null ? suggestParameters.getHandle() : 0)));
  }

  /**
   * Any earlier registration is removed first, so at most one done-loading callback is registered
   * at a time, and a null callback only clears the old one. Native code receives this object, not
   * the listener, and reports back through onDoneLoading.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Uses mHandle directly, so the task must already hold a live native handle when
      // registering.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called from native code with an error handle, which is converted by
   * CoreError.createCoreErrorFromHandle. If the listener was never set, was cleared or was
   * collected, nothing happens.
   */
  public void onDoneLoading(long arg0) {
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  /**
   * Unregisters the callback and forgets the listener. A second call does nothing because the
   * handle is then 0.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Follows the same replace-then-register order as setDoneLoadingCallback, for load status
   * changes.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * The int from native code is mapped to a CoreLoadStatus before the listener sees it.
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
      // Callbacks are unregistered before nativeDestroy because both destroy-callback calls take
      // mHandle, which is zeroed once the locator is destroyed.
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
      // Exceptions are printed to standard error and not rethrown, so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocatorTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAPIKey(long handle);
  private static native String nativeGetUri(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeGeocodeWithParameters(long handle, String searchText, long geocodeParameters);
  private static native long nativeGeocodeWithSearchValuesAndParameters(long handle, long createCoreDictionary, long geocodeParameters);
  private static native long nativeGeocodeWithSuggestResultAndParameters(long handle, long suggestResult, long geocodeParameters);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetLocatorInfo(long handle);
  private static native long nativeReverseGeocode(long handle, long point);
  private static native long nativeReverseGeocodeWithParameters(long handle, long point, long reverseGeocodeParameters);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeSuggest(long handle, String searchText);
  private static native long nativeSuggestWithParameters(long handle, String searchText, long suggestParameters);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetAPIKey(long handle, String value);
}
