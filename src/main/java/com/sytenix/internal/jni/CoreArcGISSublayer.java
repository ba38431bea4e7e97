/*
 * Wraps a native sublayer handle and chooses the Java subclass from the type that native code
 * reports. It forwards loading, popup and display-property calls to static native methods. Load
 * events reach Java through onDoneLoading and onLoadStatusChanged, which native code calls on this
 * wrapper. Those methods forward to listeners that are held only weakly. Each registration's
 * native callback handle is kept so that it can be removed on replacement or in dispose, which
 * unregisters both callbacks before the superclass releases the sublayer.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public class CoreArcGISSublayer extends CoreLayerContent implements CoreLoadable, CorePopupSource {

  /**
   * Zero means no done-loading callback is registered with native code; a nonzero value is needed
   * later to unregister it.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Weak, so this wrapper does not keep the listener alive; the caller must hold a strong
   * reference or events are silently dropped.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Zero means no load-status callback is registered; it is paired with the weak listener below in
   * the same way.
   */
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreArcGISSublayer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcGISSublayer createCoreArcGISSublayerFromHandle(final long handle) {
    CoreArcGISSublayer result = null;
    if (handle != 0) {
      result = new CoreArcGISSublayer();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreArcGISSublayer.
   */
  public static CoreArcGISSublayer createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // The type is read from the raw handle before any wrapper exists. For example, a handle that
    // reports ARCGISTILEDSUBLAYER returns a CoreArcGISTiledSublayer that adopts the same handle.
    switch (CoreArcGISSublayerType.fromValue(nativeGetObjectType(handle))) {
      case ARCGISMAPIMAGESUBLAYER:
        return CoreArcGISMapImageSublayer.createCoreArcGISMapImageSublayerFromHandle(handle);
      case ARCGISTILEDSUBLAYER:
        return CoreArcGISTiledSublayer.createCoreArcGISTiledSublayerFromHandle(handle);
      case SUBTYPESUBLAYER:
        return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(handle);
      default:
        return createCoreArcGISSublayerFromHandle(handle);
    }
  }

  public CoreArcGISSublayer clone() {
    // Going through createFromHandle means the copy's wrapper class follows the type that native
    // code reports for the new handle, not the class of this object.
    return CoreArcGISSublayer.createFromHandle(nativeClone(getHandle()));
  }

  public CoreArcGISSublayerType getObjectType() {
    return CoreArcGISSublayerType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public void load() {
    // These calls return nothing. Their outcome is read through getLoadStatus, getLoadError or the
    // registered callbacks.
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
    // Any earlier registration is removed first, so at most one done-loading callback is
    // registered at a time; passing null only removes it.
    disposeDoneLoadingCallback();
    if (callback != null) {
      // The listener is stored before native registration, so a callback that fires as soon as
      // registration returns already finds it.
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code receives this wrapper, not the listener, and calls onDoneLoading on it; the
      // returned handle is what disposeDoneLoadingCallback later passes back.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    // The error handle is wrapped even when no listener will receive it.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Same replace-then-register order as setDoneLoadingCallback: the old registration goes first,
    // and null only clears.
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
    // The integer status from native code is mapped through CoreLoadStatus.fromValue before it
    // reaches the listener.
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  @Override
  public boolean getIsPopupEnabled() {
    return nativeGetIsPopupEnabled(getHandle());
  }

  @Override
  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  @Override
  public void setIsPopupEnabled(boolean value) {
    nativeSetIsPopupEnabled(getHandle(), value);
  }

  @Override
  public void setPopupDefinition(CorePopupDefinition value) {
    // A null definition is sent as handle 0.
    nativeSetPopupDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public String getDefinitionExpression() {
    // Native code returns UTF-8 bytes; a null array becomes null rather than an empty string.
    byte[] bytes = nativeGetDefinitionExpression(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public long getId() {
    return nativeGetId(getHandle());
  }

  public boolean getLabelsEnabled() {
    return nativeGetLabelsEnabled(getHandle());
  }

  public CoreArcGISMapServiceSublayerInfo getMapServiceSublayerInfo() {
    // Each call wraps the returned handle in a new CoreArcGISMapServiceSublayerInfo object.
    return CoreArcGISMapServiceSublayerInfo.createCoreArcGISMapServiceSublayerInfoFromHandle(nativeGetMapServiceSublayerInfo(getHandle()));
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public CoreRenderer getRenderer() {
    return CoreRenderer.createCoreRendererFromHandle(nativeGetRenderer(getHandle()));
  }

  public boolean getScaleSymbols() {
    return nativeGetScaleSymbols(getHandle());
  }

  public CoreVector getSublayers() {
    // Returns a new CoreVector wrapper over the handle from native code on each call.
    return CoreVector.createCoreVectorFromHandle(nativeGetSublayers(getHandle()));
  }

  private void disposeDoneLoadingCallback() {
    // Does nothing when no callback is registered. Resetting the handle and listener makes
    // repeated calls no-ops.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyArcGISSublayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    // Same guard and reset as disposeDoneLoadingCallback, for the load-status registration.
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyArcGISSublayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeClone(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyArcGISSublayerDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyArcGISSublayerLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native boolean nativeGetIsPopupEnabled(long handle);
  private static native long nativeGetPopupDefinition(long handle);
  private static native void nativeSetIsPopupEnabled(long handle, boolean value);
  private static native void nativeSetPopupDefinition(long handle, long value);
  private static native byte[] nativeGetDefinitionExpression(long handle);
  private static native long nativeGetId(long handle);
  private static native boolean nativeGetLabelsEnabled(long handle);
  private static native long nativeGetMapServiceSublayerInfo(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native float nativeGetOpacity(long handle);
  private static native long nativeGetRenderer(long handle);
  private static native boolean nativeGetScaleSymbols(long handle);
  private static native long nativeGetSublayers(long handle);

  @Override
  public void dispose() {
    // Both callbacks are unregistered before super.dispose, because the unregister calls pass
    // mHandle together with each callback handle.
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    super.dispose();
  }
}
