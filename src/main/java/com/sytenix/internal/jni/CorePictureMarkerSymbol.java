/*
 * Wraps a native picture marker symbol, exposing its size, opacity, image, URL and loading
 * lifecycle to Java. Each accessor forwards getHandle() to a static native method; returned native
 * handles are wrapped through Core factory methods, and float values come back unchanged.
 * Done-loading and load-status listeners are stored weakly while native code holds this object and
 * reports events through onDoneLoading and onLoadStatusChanged. dispose removes both native
 * callback registrations before the parent's dispose runs.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public class CorePictureMarkerSymbol extends CoreMarkerSymbol implements CoreLoadable {

  /**
   * 0 when no done-loading callback is registered; any other value is destroyed before a new one
   * is registered, and on dispose.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Same 0-means-none rule for the load-status registration; its listener below is likewise held
   * weakly.
   */
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /**
   * Leaves mHandle unset for createCorePictureMarkerSymbolFromHandle to fill in.
   */
  public CorePictureMarkerSymbol() {
  }

  public CorePictureMarkerSymbol(String url) {
    mHandle = nativeCreate(url);
  }

  public CorePictureMarkerSymbol(Object value) {
    // The Object is handed to native code as-is, with no null check or conversion on the Java
    // side.
    mHandle = nativeCreate2(value);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePictureMarkerSymbol createCorePictureMarkerSymbolFromHandle(final long handle) {
    CorePictureMarkerSymbol result = null;
    if (handle != 0) {
      result = new CorePictureMarkerSymbol();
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
    // Clearing first keeps at most one native registration; a null callback leaves none.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code is given this wrapper rather than the listener, so each event goes through
      // onDoneLoading and the weak reference.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Same replace-then-register order as setDoneLoadingCallback.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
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

  public CorePictureMarkerSymbol clone() {
    // nativeClone creates a separate native symbol; a zero result becomes null, and the copy owns
    // its own handle.
    return CorePictureMarkerSymbol.createCorePictureMarkerSymbolFromHandle(nativeClone(getHandle()));
  }

  public float getHeight() {
    return nativeGetHeight(getHandle());
  }

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public String getURL() {
    // The URL arrives as UTF-8 bytes; a null array yields null, not an empty string.
    byte[] bytes = nativeGetURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }

  /**
   * The value is passed straight through; no range check is made on the Java side.
   */
  public void setHeight(float height) {
    nativeSetHeight(getHandle(), height);
  }

  public void setOpacity(float opacity) {
    nativeSetOpacity(getHandle(), opacity);
  }

  public void setWidth(float width) {
    nativeSetWidth(getHandle(), width);
  }

  public CoreMultilayerPointSymbol toMultilayerSymbol() {
    // The handle returned by the native conversion is wrapped as a CoreMultilayerPointSymbol; this
    // symbol itself is not altered on the Java side.
    return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      // The destroy call needs mHandle, so it must run while this symbol still holds its handle.
      nativeDestroyPictureMarkerSymbolDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(String url);
  private static native long nativeCreate2(Object value);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyPictureMarkerSymbolDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyPictureMarkerSymbolLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeClone(long handle);
  private static native float nativeGetHeight(long handle);
  private static native long nativeGetImage(long handle);
  private static native float nativeGetOpacity(long handle);
  private static native byte[] nativeGetURL(long handle);
  private static native float nativeGetWidth(long handle);
  private static native void nativeSetHeight(long handle, float height);
  private static native void nativeSetOpacity(long handle, float opacity);
  private static native void nativeSetWidth(long handle, float width);
  private static native long nativeToMultilayerSymbol(long handle);

  @Override
  public void dispose() {
    // Callback registrations go first because their destroy calls pass mHandle; the parent's
    // dispose follows.
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    super.dispose();
  }
}
