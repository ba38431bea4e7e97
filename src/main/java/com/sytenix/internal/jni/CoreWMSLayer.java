/*
 * Wraps a native WMS layer on top of CoreImageAdjustmentLayer's inherited handle, adding refresh
 * interval, sublayers, image format and time settings. The three constructors build the native
 * layer from an item, from a URL with a vector, or from a vector alone. One event, full time
 * extent changed, is registered by keeping a weak reference to the listener and passing this
 * object to native code, which later calls onFullTimeExtentChanged. dispose removes that
 * registration before the superclass disposal, inside try/finally so the base handle is still
 * released if the removal throws.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;

import java.nio.charset.StandardCharsets;

public class CoreWMSLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, CoreTimeAware {

  /**
   * Native registration handle for the full-time-extent callback; 0 means none is registered.
   */
  private long mFullTimeExtentChangedCallbackHandle;
  /**
   * Held weakly, so the layer does not keep the listener alive.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;


  public CoreWMSLayer() {
  }

  public CoreWMSLayer(CoreItem item) {
    // A null item is sent as handle 0, and the native result becomes this wrapper's handle.
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreWMSLayer(String url, CoreVector vector) {
    // The URL is passed unchanged, and a null vector is sent as 0.
    mHandle = nativeCreate2(url, (vector != null ? vector.getHandle() : 0));
  }

  public CoreWMSLayer(CoreVector vector) {
    // A null vector is sent as 0 to nativeCreate3.
    mHandle = nativeCreate3((vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreWMSLayer createCoreWMSLayerFromHandle(final long handle) {
    // A zero handle gives null; otherwise the handle is stored directly in a new wrapper.
    CoreWMSLayer result = null;
    if (handle != 0) {
      result = new CoreWMSLayer();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public long getRefreshInterval() {
    return nativeGetRefreshInterval(getHandle());
  }

  @Override
  public void setRefreshInterval(long refreshInterval) {
    nativeSetRefreshInterval(getHandle(), refreshInterval);
  }

  public CoreWMSLayer clone() {
    // nativeClone makes a new native layer that gets its own owning wrapper; that wrapper starts
    // with no callback registered from the Java side.
    return CoreWMSLayer.createCoreWMSLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreDictionary getCustomParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
  }

  public CoreVector getLayerInfos() {
    // Returned as a CoreVector wrapper; the elements are not converted here.
    return CoreVector.createCoreVectorFromHandle(nativeGetLayerInfos(getHandle()));
  }

  public CoreVector getLayerNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetLayerNames(getHandle()));
  }

  public CoreMapServiceImageFormat getPreferredImageFormat() {
    return CoreMapServiceImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
  }

  public void setPreferredImageFormat(CoreMapServiceImageFormat preferredImageFormat) {
    // getValue is called on the argument, so a null format throws NullPointerException before the
    // native call.
    nativeSetPreferredImageFormat(getHandle(), preferredImageFormat.getValue());
  }

  public CoreArrayObservable getSublayers() {
    // Wrapped by createCoreArrayObservableFromHandle, which yields null when native code returns
    // 0.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSublayers(getHandle()));
  }

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    // A null byte array gives null; otherwise the URL is decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreWMSVersion getVersion() {
    return CoreWMSVersion.fromValue(nativeGetVersion(getHandle()));
  }

  public CoreTimeExtent getFullTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
  }

  public boolean getIsTimeFilteringEnabled() {
    return nativeGetIsTimeFilteringEnabled(getHandle());
  }

  public boolean getSupportsTimeFiltering() {
    return nativeGetSupportsTimeFiltering(getHandle());
  }

  public CoreTimeValue getTimeInterval() {
    // Both time values are wrapped with createCoreTimeValueFromHandle, which yields null for a 0
    // handle.
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
  }

  public CoreTimeValue getTimeOffset() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
  }

  /**
   * Replaces any registered listener; it is held weakly and passing null only removes the current one.
   */
  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
    // Destroying the previous registration first keeps at most one native registration live for
    // this layer.
    disposeFullTimeExtentChangedCallback();
    if (listener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }
  }

  /**
   * Called from the native layer when the full time extent changes.
   */
  public void onFullTimeExtentChanged() {
    // The event carries no data; if the weak reference was cleared or no listener was set, nothing
    // is called.
    CoreFullTimeExtentChangedCallbackListener l = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
    if (l != null) {
      l.fullTimeExtentChanged();
    }
  }

  public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
    nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
  }

  public void setTimeOffset(CoreTimeValue timeOffset) {
    // A null time offset is sent to native code as handle 0.
    nativeSetTimeOffset(getHandle(), (timeOffset != null ? timeOffset.getHandle() : 0));
  }

  private void disposeFullTimeExtentChangedCallback() {
    // Clears both the handle and the listener, so a late onFullTimeExtentChanged finds nothing to
    // call.
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      nativeDestroyWMSLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  @Override
  public void dispose() {
    // The finally block makes sure super.dispose runs even if removing the callback throws.
    try {
      disposeFullTimeExtentChangedCallback();
    } finally {
      super.dispose();
    }
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(String url, long vector);
  private static native long nativeCreate3(long vector);
  private static native long nativeGetRefreshInterval(long handle);
  private static native void nativeSetRefreshInterval(long handle, long refreshInterval);
  private static native long nativeClone(long handle);
  private static native long nativeGetCustomParameters(long handle);
  private static native long nativeGetLayerInfos(long handle);
  private static native long nativeGetLayerNames(long handle);
  private static native int nativeGetPreferredImageFormat(long handle);
  private static native void nativeSetPreferredImageFormat(long handle, int preferredImageFormat);
  private static native long nativeGetSublayers(long handle);
  private static native byte[] nativeGetUrl(long handle);
  private static native int nativeGetVersion(long handle);
  private static native long nativeGetFullTimeExtent(long handle);
  private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
  private static native boolean nativeGetSupportsTimeFiltering(long handle);
  private static native long nativeGetTimeInterval(long handle);
  private static native long nativeGetTimeOffset(long handle);
  private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callbackFuncObj);
  private static native void nativeDestroyWMSLayerFullTimeExtentChangedCallback(long eventSource, long handle);
  private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);
  private static native void nativeSetTimeOffset(long handle, long timeOffset);
}
