/*
 * Wraps a native raster layer built from an item or from a raster; popup, renderer and time
 * settings are read and written through static native calls on the current handle. It also bridges
 * one full-time-extent-changed event. Registering hands the native side this wrapper, the native
 * side calls onFullTimeExtentChanged, and that forwards to the weakly held listener. The native
 * registration is released before the layer handle, which dispose does first.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;

public class CoreRasterLayer extends CoreImageAdjustmentLayer implements CorePopupSource, CoreTimeAware {

  /**
   * Native registration for the time extent callback; 0 means none is registered, which is the
   * test disposeFullTimeExtentChangedCallback uses.
   */
  private long mFullTimeExtentChangedCallbackHandle;
  /**
   * Because only a weak reference is kept, callers must hold their own reference to the listener
   * or events stop reaching it once it is collected.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;


  public CoreRasterLayer() {
  }

  public CoreRasterLayer(CoreItem item) {
    // A null item or raster is passed as handle 0; the two constructors differ only in which
    // native factory they call.
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreRasterLayer(CoreRaster raster) {
    mHandle = nativeCreate2((raster != null ? raster.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRasterLayer createCoreRasterLayerFromHandle(final long handle) {
    CoreRasterLayer result = null;
    if (handle != 0) {
      result = new CoreRasterLayer();
      result.mHandle = handle;
    }
    return result;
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
    nativeSetPopupDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public CoreRasterLayer clone() {
    return CoreRasterLayer.createCoreRasterLayerFromHandle(nativeClone(getHandle()));
  }

  public void setRenderer(CoreRasterRenderer renderer) {
    nativeSetRenderer(getHandle(), (renderer != null ? renderer.getHandle() : 0));
  }

  public CoreRaster getRaster() {
    return CoreRaster.createCoreRasterFromHandle(nativeGetRaster(getHandle()));
  }

  public CoreRasterRenderer getRenderer() {
    // Uses the type-dispatching factory, so the result may be a renderer subclass chosen from the
    // native object type.
    return CoreRasterRenderer.createFromHandle(nativeGetRenderer(getHandle()));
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
    // Unregisters any earlier native callback first, so at most one registration per layer is
    // live.
    disposeFullTimeExtentChangedCallback();
    if (listener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
      // The native side receives this layer rather than the listener and calls back
      // onFullTimeExtentChanged, which finds the listener through the weak reference.
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }
  }

  /**
   * Called from the native layer when the full time extent changes.
   */
  public void onFullTimeExtentChanged() {
    // Does nothing if no listener is registered or the weak reference has been cleared.
    CoreFullTimeExtentChangedCallbackListener l = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
    if (l != null) {
      l.fullTimeExtentChanged();
    }
  }

  public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
    nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
  }

  public void setTimeOffset(CoreTimeValue timeOffset) {
    nativeSetTimeOffset(getHandle(), (timeOffset != null ? timeOffset.getHandle() : 0));
  }

  private void disposeFullTimeExtentChangedCallback() {
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      // Passes mHandle as the event source, so this must run while the layer handle is still set.
      nativeDestroyRasterLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  @Override
  public void dispose() {
    try {
      disposeFullTimeExtentChangedCallback();
    } finally {
      // Runs in finally after the callback is released, so the layer handle is still released even
      // if unregistering throws.
      super.dispose();
    }
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(long raster);
  private static native boolean nativeGetIsPopupEnabled(long handle);
  private static native long nativeGetPopupDefinition(long handle);
  private static native void nativeSetIsPopupEnabled(long handle, boolean value);
  private static native void nativeSetPopupDefinition(long handle, long value);
  private static native long nativeClone(long handle);
  private static native void nativeSetRenderer(long handle, long renderer);
  private static native long nativeGetRaster(long handle);
  private static native long nativeGetRenderer(long handle);
  private static native long nativeGetFullTimeExtent(long handle);
  private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
  private static native boolean nativeGetSupportsTimeFiltering(long handle);
  private static native long nativeGetTimeInterval(long handle);
  private static native long nativeGetTimeOffset(long handle);
  private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callbackFuncObj);
  private static native void nativeDestroyRasterLayerFullTimeExtentChangedCallback(long eventSource, long handle);
  private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);
  private static native void nativeSetTimeOffset(long handle, long timeOffset);
}
