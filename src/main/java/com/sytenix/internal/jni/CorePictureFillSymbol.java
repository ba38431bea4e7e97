/*
 * Wraps a native picture fill symbol built from a URL or a CoreImage, and exposes its size, angle,
 * offsets, scales and opacity through per-call native getters and setters. Loading follows
 * CoreLoadable: load, retryLoad and cancelLoad go to native code, and progress comes back through
 * done-loading and load-status callbacks. Those callbacks are registered with this object and
 * passed on to weakly held listeners. Each registration handle sits beside its listener and is
 * released by a private helper, and dispose runs both helpers before the base class's dispose.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public class CorePictureFillSymbol extends CoreFillSymbol implements CoreLoadable {

  /**
   * Native handle of the done-loading registration; 0 means nothing is registered.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Weak, so a listener with no other strong reference may be collected and its events lost.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  /**
   * Same weak holding for the load-status listener, paired with the handle above it.
   */
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CorePictureFillSymbol() {
  }

  public CorePictureFillSymbol(String url) {
    // The URL string goes to native code unparsed.
    mHandle = nativeCreate(url);
  }

  public CorePictureFillSymbol(CoreImage image) {
    // A null image is passed as handle 0.
    mHandle = nativeCreate2((image != null ? image.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePictureFillSymbol createCorePictureFillSymbolFromHandle(final long handle) {
    CorePictureFillSymbol result = null;
    if (handle != 0) {
      result = new CorePictureFillSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public void load() {
    // Returns nothing; the outcome is read with getLoadStatus and getLoadError or observed through
    // the registered callbacks.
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
    // Converts the native int status with CoreLoadStatus.fromValue.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    // Wraps the native error handle as a CoreError.
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Dropping the old registration first keeps at most one done-loading callback, and null only
    // unregisters.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Registers this object, so native code reaches onDoneLoading, and keeps the returned handle
      // for disposeDoneLoadingCallback.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    // The error handle is wrapped before the listener is looked up, so a CoreError is built even
    // when the event is then dropped.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Same replace-then-register order as the done-loading setter.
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
    // The int is mapped to CoreLoadStatus before the listener lookup, whether or not a listener is
    // found.
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public CorePictureFillSymbol clone() {
    // Wraps the handle returned by nativeClone in a new wrapper, which owns it and disposes it
    // apart from this one.
    return CorePictureFillSymbol.createCorePictureFillSymbolFromHandle(nativeClone(getHandle()));
  }

  public double getAngle() {
    return nativeGetAngle(getHandle());
  }

  /**
   * Height, width and opacity travel as float, while angle, offsets and scales are double, to
   * match the native signatures.
   */
  public float getHeight() {
    return nativeGetHeight(getHandle());
  }

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }

  public double getOffsetX() {
    return nativeGetOffsetX(getHandle());
  }

  public double getOffsetY() {
    return nativeGetOffsetY(getHandle());
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public double getScaleX() {
    return nativeGetScaleX(getHandle());
  }

  public double getScaleY() {
    return nativeGetScaleY(getHandle());
  }

  public String getURL() {
    // The URL comes back as raw bytes and is decoded here as UTF-8; a null array gives a null
    // string.
    byte[] bytes = nativeGetURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }

  public void setAngle(double angle) {
    nativeSetAngle(getHandle(), angle);
  }

  public void setHeight(float height) {
    nativeSetHeight(getHandle(), height);
  }

  public void setOffsetX(double offsetX) {
    nativeSetOffsetX(getHandle(), offsetX);
  }

  public void setOffsetY(double offsetY) {
    nativeSetOffsetY(getHandle(), offsetY);
  }

  public void setOpacity(float opacity) {
    nativeSetOpacity(getHandle(), opacity);
  }

  public void setScaleX(double scaleX) {
    nativeSetScaleX(getHandle(), scaleX);
  }

  public void setScaleY(double scaleY) {
    nativeSetScaleY(getHandle(), scaleY);
  }

  public void setWidth(float width) {
    nativeSetWidth(getHandle(), width);
  }

  public CoreMultilayerPolygonSymbol toMultilayerSymbol() {
    // Wraps the native conversion result as a CoreMultilayerPolygonSymbol.
    return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
  }

  private void disposeDoneLoadingCallback() {
    // No-op when nothing is registered, so setDoneLoadingCallback and dispose can call it
    // unconditionally.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyPictureFillSymbolDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      // Clearing both fields prevents a second destroy and turns a late onDoneLoading into a
      // no-op.
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    // Same guard and clearing as the done-loading helper, for the load-status registration.
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyPictureFillSymbolLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  /**
   * Static native entry points take the symbol handle explicitly; the create calls return the
   * handle the constructors store in mHandle.
   */
  private static native long nativeCreate(String url);
  private static native long nativeCreate2(long image);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyPictureFillSymbolDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyPictureFillSymbolLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeClone(long handle);
  private static native double nativeGetAngle(long handle);
  private static native float nativeGetHeight(long handle);
  private static native long nativeGetImage(long handle);
  private static native double nativeGetOffsetX(long handle);
  private static native double nativeGetOffsetY(long handle);
  private static native float nativeGetOpacity(long handle);
  private static native double nativeGetScaleX(long handle);
  private static native double nativeGetScaleY(long handle);
  private static native byte[] nativeGetURL(long handle);
  private static native float nativeGetWidth(long handle);
  private static native void nativeSetAngle(long handle, double angle);
  private static native void nativeSetHeight(long handle, float height);
  private static native void nativeSetOffsetX(long handle, double offsetX);
  private static native void nativeSetOffsetY(long handle, double offsetY);
  private static native void nativeSetOpacity(long handle, float opacity);
  private static native void nativeSetScaleX(long handle, double scaleX);
  private static native void nativeSetScaleY(long handle, double scaleY);
  private static native void nativeSetWidth(long handle, float width);
  private static native long nativeToMultilayerSymbol(long handle);

  @Override
  public void dispose() {
    // Both registrations are destroyed with the current mHandle before super.dispose() runs.
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    super.dispose();
  }
}
