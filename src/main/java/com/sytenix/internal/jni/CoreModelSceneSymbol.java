/*
 * Adds loading to a native model scene symbol, on top of the marker scene symbol wrapper whose
 * handle and dispose it inherits. Load calls go straight to native code, and load events come back
 * through onDoneLoading and onLoadStatusChanged, which forward them to weakly held listeners. The
 * dispose override removes both callback registrations before the parent's dispose runs.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public class CoreModelSceneSymbol extends CoreMarkerSceneSymbol implements CoreLoadable {

  /**
   * Zero when no done-loading callback is registered with native code.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Weak, so the listener's owner must keep it alive for events to keep arriving.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreModelSceneSymbol() {
  }

  public CoreModelSceneSymbol(String uri) {
    mHandle = nativeCreate(uri);
  }

  public CoreModelSceneSymbol(String uri, float scale) {
    // The scale goes to a separate native constructor and is not checked here.
    mHandle = nativeCreate2(uri, scale);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreModelSceneSymbol createCoreModelSceneSymbolFromHandle(final long handle) {
    CoreModelSceneSymbol result = null;
    if (handle != 0) {
      result = new CoreModelSceneSymbol();
      result.mHandle = handle;
    }
    return result;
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
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Removes any earlier registration first, so setting a new listener or null never leaves two
    // registered.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // The native side receives this wrapper and calls onDoneLoading on it; the stored handle
      // lets disposeDoneLoadingCallback undo the registration.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    // The weak reference is read once, so the listener checked is the one that is called.
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      // Registers this wrapper for status changes and keeps the handle for later removal.
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onLoadStatusChanged(int loadStatus) {
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public CoreModelSceneSymbol clone() {
    // The clone is a new wrapper built with the empty constructor, so it has no callback
    // registrations, even if this symbol has some.
    return CoreModelSceneSymbol.createCoreModelSceneSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreSymbolSizeUnits getSymbolSizeUnits() {
    return CoreSymbolSizeUnits.fromValue(nativeGetSymbolSizeUnits(getHandle()));
  }

  public void setSymbolSizeUnits(CoreSymbolSizeUnits symbolSizeUnits) {
    // A null symbolSizeUnits throws NullPointerException from getValue before native code is
    // reached.
    nativeSetSymbolSizeUnits(getHandle(), symbolSizeUnits.getValue());
  }

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private void disposeDoneLoadingCallback() {
    // A zero handle means nothing is registered, so repeated disposal skips the native call.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyModelSceneSymbolDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyModelSceneSymbolLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(String uri);
  private static native long nativeCreate2(String uri, float scale);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyModelSceneSymbolDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyModelSceneSymbolLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeClone(long handle);
  private static native int nativeGetSymbolSizeUnits(long handle);
  private static native void nativeSetSymbolSizeUnits(long handle, int symbolSizeUnits);
  private static native byte[] nativeGetUri(long handle);

  @Override
  public void dispose() {
    // Callbacks are unregistered before super.dispose, so their removal runs before the parent
    // releases the native symbol.
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    super.dispose();
  }
}
