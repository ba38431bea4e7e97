/*
 * Wraps a native Arcade evaluator, built from an expression and a profile, through the handle in
 * mHandle, and forwards evaluation, attribute lookup and loading calls to static native methods.
 * Asynchronous calls return CoreTask wrappers around native task handles. Two load callbacks can
 * be registered. Each set call first drops any earlier native callback, keeps the listener weakly
 * and hands this object to native code, which then calls onDoneLoading or onLoadStatusChanged.
 * Dispose, close and the finalizer share one guarded path that removes both callbacks before
 * destroying the evaluator and zeroing mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Evaluates an Arcade expression under a profile.
 */
public class CoreArcadeEvaluator implements Closeable, CoreLoadable {

  static {
    // Runs when the class is first initialized, before any of its native methods can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native evaluator handle; set to 0 once disposed.
   */
  protected long mHandle;
  /**
   * Becomes true on the first dispose, so later dispose or finalize calls skip native destruction.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // The handle to the native ArcadeEvaluatorDoneLoadingCallback object; 0 when none is set.
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly so the registration never keeps the listener alive; once it is collected,
   * onDoneLoading disposes the error itself.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  // The handle to the native ArcadeEvaluatorLoadStatusChangedCallback object; 0 when none is set.
  private long mLoadStatusChangedCallbackHandle;
  /**
   * Held weakly as well; once the listener is collected, status changes are simply dropped.
   */
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreArcadeEvaluator() {
  }

  public CoreArcadeEvaluator(final CoreArcadeExpression expression, final CoreArcadeProfile profile) {
    // A null expression is passed as handle 0; profile must not be null, since its value is read
    // here.
    mHandle = nativeCreate((expression != null ? expression.getHandle() : 0), profile.getValue());
  }

  public CoreTask evaluateAsync(final CoreDictionary profileVariables) {
    // A null dictionary is passed as handle 0, and the native task handle comes back wrapped as a
    // CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeEvaluateAsync(getHandle(), (profileVariables != null ? profileVariables.getHandle() : 0)));
  }

  public CoreArcadeExpression getExpression() {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetExpression(getHandle()));
  }

  public CoreTask getAttributesUsingFeatureTableAsync(final String variableName, final CoreFeatureTable featureTable) {
    // The variable name goes over as UTF-8 bytes, with null kept as null, and a null table as
    // handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingFeatureTableAsync(getHandle(), (variableName != null ? variableName.getBytes(StandardCharsets.UTF_8) : null), (featureTable != null ? featureTable.getHandle() : 0)));
  }

  public CoreTask getAttributesUsingGeoElementAsync(final String variableName, final CoreElement geoElement) {
    // Same encoding as the feature table version, with the geo element passed by its handle or 0.
    return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingGeoElementAsync(getHandle(), (variableName != null ? variableName.getBytes(StandardCharsets.UTF_8) : null), (geoElement != null ? geoElement.getHandle() : 0)));
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    // The native status is an int, mapped back to the enum through CoreLoadStatus.fromValue.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public void setDoneLoadingCallback(final CoreDoneLoadingCallbackListener callback) {
    // Removes any earlier native callback first, so at most one is registered; a null callback
    // only clears it.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Passes this object, not the listener, so native code calls onDoneLoading, which then looks
      // up the weak listener.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called from native code with an error handle. The wrapper is handed to the listener if it is
   * still reachable; otherwise it is disposed here so the native error is released.
   */
  public void onDoneLoading(long error) {
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    } else {
      if (errorValue != null) errorValue.dispose();
    }
  }

  @Override
  public void setLoadStatusChangedCallback(final CoreLoadStatusChangedCallbackListener callback) {
    // As with the done-loading callback, the earlier registration is removed first and null only
    // clears it.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called from native code with the int status; nothing happens when no listener is set or it has
   * been collected.
   */
  public void onLoadStatusChanged(int loadStatus) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }

  public boolean getIsStable() {
    return nativeGetIsStable(getHandle());
  }

  public CoreArcadeProfile getProfile() {
    return CoreArcadeProfile.fromValue(nativeGetProfile(getHandle()));
  }

  public CoreArray getProfileVariablesUsed() {
    // CoreArray.createFromHandle wraps an observable native array as CoreArrayObservable and any
    // other as a plain CoreArray.
    return CoreArray.createFromHandle(nativeGetProfileVariablesUsed(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcadeEvaluator createCoreArcadeEvaluatorFromHandle(final long handle) {
    CoreArcadeEvaluator result = null;
    if (handle != 0) {
      result = new CoreArcadeEvaluator();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // Both callbacks are removed before the evaluator is destroyed and before mHandle is zeroed,
      // because each removal passes mHandle to native code.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  /**
   * Does nothing when no callback is registered; otherwise destroys it and drops the listener, so
   * a later set starts clean.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyArcadeEvaluatorDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluator.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(long expression, int profile);
  private static native long nativeEvaluateAsync(long handle, long profileVariables);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyArcadeEvaluatorDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeGetExpression(long handle);
  private static native long nativeGetAttributesUsingFeatureTableAsync(long handle, byte[] variableName, long featureTable);
  private static native long nativeGetAttributesUsingGeoElementAsync(long handle, byte[] variableName, long geoElement);
  private static native boolean nativeGetIsStable(long handle);
  private static native int nativeGetProfile(long handle);
  private static native long nativeGetProfileVariablesUsed(long handle);
}
