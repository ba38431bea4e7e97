/*
 * Wraps a native map image layer handle, held in mHandle inherited from CoreImageAdjustmentLayer,
 * and forwards each property read or write to a static native method keyed by getHandle(). Native
 * calls return handles, which are wrapped by the matching createXFromHandle factory. Strings come
 * back as UTF-8 byte arrays and are decoded here, and enums cross as ints. Full-time-extent
 * notification keeps two pieces of state: a native registration handle and a weak reference to the
 * Java listener. setFullTimeExtentChangedCallback sets both together, and
 * disposeFullTimeExtentChangedCallback clears both together before the layer itself is disposed.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;

import java.nio.charset.StandardCharsets;

public class CoreArcGISMapImageLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, CoreTimeAware {

  /**
   * Registration handle returned by nativeSetFullTimeExtentChangedCallback. A value of 0 means no
   * callback is registered, and disposeFullTimeExtentChangedCallback tests for exactly that.
   */
  private long mFullTimeExtentChangedCallbackHandle;
  /**
   * Held weakly, so registering a listener does not keep it alive. Once the listener is collected,
   * notifications are dropped without error, and the caller must keep its own strong reference.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;


  /**
   * Leaves mHandle untouched so that createCoreArcGISMapImageLayerFromHandle can assign an
   * existing native handle afterwards.
   */
  public CoreArcGISMapImageLayer() {
  }

  public CoreArcGISMapImageLayer(CoreItem item) {
    // A null item is passed to native code as handle 0.
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreArcGISMapImageLayer(String url) {
    // The URL goes to native code as a Java String, whereas the string getters receive UTF-8
    // bytes.
    mHandle = nativeCreate2(url);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcGISMapImageLayer createCoreArcGISMapImageLayerFromHandle(final long handle) {
    CoreArcGISMapImageLayer result = null;
    if (handle != 0) {
      result = new CoreArcGISMapImageLayer();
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

  public static CoreArcGISMapImageLayer fromJSON(String json) {
    // If nativeFromJSON returns 0 the caller gets null, so the result must be null-checked.
    return CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(nativeFromJSON(json));
  }

  public CoreArcGISMapImageLayer clone() {
    // Returns a wrapper that owns the handle nativeClone gives back. A zero handle from
    // nativeClone gives null.
    return CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreTask loadTablesAndLayers() {
    // The native call returns a task handle, which is wrapped as a CoreTask, rather than a
    // finished result.
    return CoreTask.createCoreTaskFromHandle(nativeLoadTablesAndLayers(getHandle()));
  }

  public void resetSublayers() {
    nativeResetSublayers(getHandle());
  }

  public String getGeodatabaseVersion() {
    byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
    // A null byte array from native code maps to null. Otherwise the bytes are decoded as UTF-8,
    // so for example bytes 0x76 0x31 give "v1".
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setGeodatabaseVersion(String geodatabaseVersion) {
    nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
  }

  public CoreMapServiceImageFormat getImageFormat() {
    // The int from native code is mapped back to an enum with CoreMapServiceImageFormat.fromValue.
    return CoreMapServiceImageFormat.fromValue(nativeGetImageFormat(getHandle()));
  }

  public void setImageFormat(CoreMapServiceImageFormat imageFormat) {
    // imageFormat must not be null, because getValue is called on it before the native call. The
    // enum crosses as its int value.
    nativeSetImageFormat(getHandle(), imageFormat.getValue());
  }

  public CoreVector getMapImageSublayers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetMapImageSublayers(getHandle()));
  }

  public CoreArcGISMapServiceInfo getMapServiceInfo() {
    return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
  }

  public CoreArray getTables() {
    return CoreArray.createCoreArrayFromHandle(nativeGetTables(getHandle()));
  }

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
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
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
  }

  public CoreTimeValue getTimeOffset() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
  }

  /**
   * Replaces any registered listener; it is held weakly and passing null only removes the current one.
   */
  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
    // Tearing down any earlier registration first leaves at most one native callback per layer. A
    // null listener ends here with no callback registered.
    disposeFullTimeExtentChangedCallback();
    if (listener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
      // Native code receives this wrapper, not the listener, and calls back into
      // onFullTimeExtentChanged, which then resolves the weak reference.
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }
  }

  /**
   * Called from the native layer when the full time extent changes.
   */
  public void onFullTimeExtentChanged() {
    // The field is null when no callback is set, and get() returns null once the listener is
    // collected. Both cases skip the call.
    CoreFullTimeExtentChangedCallbackListener l = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
    if (l != null) {
      l.fullTimeExtentChanged();
    }
  }

  public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
    nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
  }

  public void setTimeOffset(CoreTimeValue timeOffset) {
    // A null offset is sent to native code as handle 0.
    nativeSetTimeOffset(getHandle(), (timeOffset != null ? timeOffset.getHandle() : 0));
  }

  private void disposeFullTimeExtentChangedCallback() {
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      // The layer handle is passed as the event source together with the registration handle, so
      // this must run while mHandle still refers to the layer.
      nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      // Zeroing the handle makes a second call do nothing, for example when a new callback is set
      // and the layer is later disposed.
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  @Override
  public void dispose() {
    try {
      // The callback is released before super.dispose, and the finally block still disposes the
      // layer if that release throws.
      disposeFullTimeExtentChangedCallback();
    } finally {
      super.dispose();
    }
  }

  /**
   * Every native method is static and takes the raw handle explicitly. The wrapper object itself
   * is passed only where native code must call back, in nativeSetFullTimeExtentChangedCallback.
   */
  private static native long nativeCreate(long item);
  private static native long nativeCreate2(String url);
  private static native long nativeGetRefreshInterval(long handle);
  private static native void nativeSetRefreshInterval(long handle, long refreshInterval);
  private static native long nativeFromJSON(String json);
  private static native long nativeClone(long handle);
  private static native long nativeLoadTablesAndLayers(long handle);
  private static native void nativeResetSublayers(long handle);
  private static native byte[] nativeGetGeodatabaseVersion(long handle);
  private static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);
  private static native int nativeGetImageFormat(long handle);
  private static native void nativeSetImageFormat(long handle, int imageFormat);
  private static native long nativeGetMapImageSublayers(long handle);
  private static native long nativeGetMapServiceInfo(long handle);
  private static native long nativeGetTables(long handle);
  private static native byte[] nativeGetUri(long handle);
  private static native long nativeGetFullTimeExtent(long handle);
  private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
  private static native boolean nativeGetSupportsTimeFiltering(long handle);
  private static native long nativeGetTimeInterval(long handle);
  private static native long nativeGetTimeOffset(long handle);
  private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callbackFuncObj);
  private static native void nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(long eventSource, long handle);
  private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);
  private static native void nativeSetTimeOffset(long handle, long timeOffset);
}
