/*
 * Wraps a native KML layer on top of CoreLayer, built either from an item or from a dataset, and
 * adds time-filtering and time-offset queries. It also carries one event, for changes to the full
 * time extent. setFullTimeExtentChangedCallback drops any earlier registration, stores the
 * listener weakly and hands this wrapper to native code, which later calls
 * onFullTimeExtentChanged. dispose unregisters that callback before the inherited disposal
 * releases the layer.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;

public class CoreKMLLayer extends CoreLayer implements CoreTimeAware {

  /**
   * Zero when no native registration exists; otherwise it is needed to unregister.
   */
  private long mFullTimeExtentChangedCallbackHandle;
  /**
   * Weak, so the listener must be kept reachable by its owner or events stop once it is collected.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;


  public CoreKMLLayer() {
  }

  public CoreKMLLayer(CoreItem item) {
    // A null item is sent as 0.
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreKMLLayer(CoreKMLDataset kmlDataset) {
    // A null or already disposed dataset is sent as 0, since disposal zeros the dataset's handle.
    mHandle = nativeCreate2((kmlDataset != null ? kmlDataset.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLLayer createCoreKMLLayerFromHandle(final long handle) {
    CoreKMLLayer result = null;
    if (handle != 0) {
      result = new CoreKMLLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreKMLLayer clone() {
    // Returns a new wrapper owning the cloned native handle, or null when native code returns 0.
    return CoreKMLLayer.createCoreKMLLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreKMLDataset getDataset() {
    // Each call builds a separate CoreKMLDataset wrapper, so repeated calls give distinct Java
    // objects.
    return CoreKMLDataset.createCoreKMLDatasetFromHandle(nativeGetDataset(getHandle()));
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
    disposeFullTimeExtentChangedCallback();
    if (listener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
      // Passing this lets native code invoke onFullTimeExtentChanged; the returned handle is kept
      // for unregistering.
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }
  }

  /**
   * Called from the native layer when the full time extent changes.
   */
  public void onFullTimeExtentChanged() {
    // The event is dropped when no listener is set or the weak reference has been cleared.
    CoreFullTimeExtentChangedCallbackListener l = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
    if (l != null) {
      l.fullTimeExtentChanged();
    }
  }

  public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
    nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
  }

  public void setTimeOffset(CoreTimeValue timeOffset) {
    // A null or disposed time value is sent as 0.
    nativeSetTimeOffset(getHandle(), (timeOffset != null ? timeOffset.getHandle() : 0));
  }

  private void disposeFullTimeExtentChangedCallback() {
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      // The layer handle is passed as the event source, so this must run before super.dispose
      // releases the layer.
      nativeDestroyKMLLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  @Override
  public void dispose() {
    try {
      // The try/finally makes super.dispose run even if unregistering the callback throws.
      disposeFullTimeExtentChangedCallback();
    } finally {
      super.dispose();
    }
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(long kmlDataset);
  private static native long nativeClone(long handle);
  private static native long nativeGetDataset(long handle);
  private static native long nativeGetFullTimeExtent(long handle);
  private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
  private static native boolean nativeGetSupportsTimeFiltering(long handle);
  private static native long nativeGetTimeInterval(long handle);
  private static native long nativeGetTimeOffset(long handle);
  private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callbackFuncObj);
  private static native void nativeDestroyKMLLayerFullTimeExtentChangedCallback(long eventSource, long handle);
  private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);
  private static native void nativeSetTimeOffset(long handle, long timeOffset);
}
