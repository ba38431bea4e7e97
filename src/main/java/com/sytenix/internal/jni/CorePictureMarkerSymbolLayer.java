/*
 * Wraps a native picture marker symbol layer, giving Java access to its image, URI, tint color and
 * loading lifecycle. Accessors pass getHandle() to static native methods and wrap any returned
 * handle through a Core factory. Listeners for done-loading and load-status events are kept in
 * weak references while native code is registered with this object, so onDoneLoading and
 * onLoadStatusChanged forward events only while a listener is still reachable. dispose tears down
 * both registrations, then defers to the parent.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public class CorePictureMarkerSymbolLayer extends CoreMarkerSymbolLayer implements CoreLoadable {

  /**
   * 0 means no done-loading registration exists; disposeDoneLoadingCallback relies on this to skip
   * the native destroy.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  /**
   * Weak, so the layer never keeps a load-status listener alive; reset to null when its
   * registration is destroyed.
   */
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /**
   * Leaves mHandle unset; the FromHandle factory assigns it.
   */
  public CorePictureMarkerSymbolLayer() {
  }

  public CorePictureMarkerSymbolLayer(String uri) {
    // The URI string goes to native code unchanged; no null check is made here.
    mHandle = nativeCreate(uri);
  }

  public CorePictureMarkerSymbolLayer(CoreImage image) {
    // A null image becomes handle 0 for native code.
    mHandle = nativeCreate2((image != null ? image.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePictureMarkerSymbolLayer createCorePictureMarkerSymbolLayerFromHandle(final long handle) {
    CorePictureMarkerSymbolLayer result = null;
    if (handle != 0) {
      result = new CorePictureMarkerSymbolLayer();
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
    // Any existing registration is destroyed first, so repeated calls never stack native callbacks
    // and null simply clears.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code receives this object, not the listener, and calls back onDoneLoading.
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
    // Mirrors setDoneLoadingCallback for load-status events.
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

  public CorePictureMarkerSymbolLayer clone() {
    // The clone is a separate native object whose handle the new wrapper owns; a zero result
    // becomes null.
    return CorePictureMarkerSymbolLayer.createCorePictureMarkerSymbolLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }

  public CoreColor getTintColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetTintColor(getHandle()));
  }

  public String getURI() {
    byte[] bytes = nativeGetURI(getHandle());
    // Bytes are decoded as UTF-8; a null array gives a null String.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTintColor(CoreColor tintColor) {
    // A null color is sent to native code as handle 0.
    nativeSetTintColor(getHandle(), (tintColor != null ? tintColor.getHandle() : 0));
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      // Needs mHandle as well as the registration handle, so it runs only while the layer still
      // has one.
      nativeDestroyPictureMarkerSymbolLayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(String uri);
  private static native long nativeCreate2(long image);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyPictureMarkerSymbolLayerDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyPictureMarkerSymbolLayerLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeClone(long handle);
  private static native long nativeGetImage(long handle);
  private static native long nativeGetTintColor(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native void nativeSetTintColor(long handle, long tintColor);

  @Override
  public void dispose() {
    // Registrations are destroyed before the parent's dispose because each destroy call passes
    // mHandle.
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    super.dispose();
  }
}
