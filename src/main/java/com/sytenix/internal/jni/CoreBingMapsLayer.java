/*
 * Wraps a native Bing Maps layer on top of CoreServiceImageTiledLayer, built either from a portal
 * or from a key string, each with a style. Culture and key round-trip through native code, with
 * strings returned as UTF-8 bytes. One key-portal-created callback is supported: the listener is
 * held weakly, this wrapper is what gets registered with native code, and onKeyPortalCreated
 * relays each event. dispose removes that registration before delegating to the superclass.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public class CoreBingMapsLayer extends CoreServiceImageTiledLayer {

  /**
   * 0 when no key-portal-created callback is registered.
   */
  private long mKeyPortalCreatedCallbackHandle;
  private WeakReference<CorePortalCreatedCallbackListener> mKeyPortalCreatedCallbackListener;

  /**
   * Sets no handle; the factory assigns one after construction.
   */
  public CoreBingMapsLayer() {
  }

  public CoreBingMapsLayer(CorePortal portal, CoreBingMapsLayerStyle bingMapsLayerStyle) {
    // bingMapsLayerStyle must be non-null because getValue is called on it; a null portal is sent
    // as 0.
    mHandle = nativeCreate((portal != null ? portal.getHandle() : 0), bingMapsLayerStyle.getValue());
  }

  public CoreBingMapsLayer(String bingMapsKey, CoreBingMapsLayerStyle bingMapsLayerStyle) {
    mHandle = nativeCreate2(bingMapsKey, bingMapsLayerStyle.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreBingMapsLayer createCoreBingMapsLayerFromHandle(final long handle) {
    CoreBingMapsLayer result = null;
    if (handle != 0) {
      result = new CoreBingMapsLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreBingMapsLayer clone() {
    // Returns null when native cloning yields 0; otherwise the new wrapper owns the cloned handle.
    return CoreBingMapsLayer.createCoreBingMapsLayerFromHandle(nativeClone(getHandle()));
  }

  public String getCulture() {
    byte[] bytes = nativeGetCulture(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setCulture(String culture) {
    nativeSetCulture(getHandle(), culture);
  }

  public String getKey() {
    byte[] bytes = nativeGetKey(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setKey(String key) {
    nativeSetKey(getHandle(), key);
  }

  public CorePortalCreatedCallbackListener getKeyPortalCreatedCallback() {
    // Returns the listener only while something else still holds it strongly; a collected or unset
    // listener reads as null.
    return mKeyPortalCreatedCallbackListener != null ? mKeyPortalCreatedCallbackListener.get() : null;
  }

  public void setKeyPortalCreatedCallback(CorePortalCreatedCallbackListener keyPortalCreatedCallback) {
    // Clearing first keeps at most one native registration, and a null argument leaves none.
    disposeKeyPortalCreatedCallback();
    if (keyPortalCreatedCallback != null) {
      mKeyPortalCreatedCallbackListener = new WeakReference<>(keyPortalCreatedCallback);
      mKeyPortalCreatedCallbackHandle = nativeSetKeyPortalCreatedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onKeyPortalCreated(long portal) {
    // The portal handle is wrapped through CorePortal's factory before the listener check.
    CorePortal portalValue = CorePortal.createCorePortalFromHandle(portal);
    CorePortalCreatedCallbackListener l = mKeyPortalCreatedCallbackListener != null ? mKeyPortalCreatedCallbackListener.get() : null;
    if (l != null) {
      l.portalCreated(portalValue);
    }
  }

  public CorePortal getPortal() {
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }

  public CoreBingMapsLayerStyle getStyle() {
    return CoreBingMapsLayerStyle.fromValue(nativeGetStyle(getHandle()));
  }

  private void disposeKeyPortalCreatedCallback() {
    // The native handle and the weak reference are cleared together, so
    // getKeyPortalCreatedCallback returns null afterward.
    if (mKeyPortalCreatedCallbackHandle != 0) {
      nativeDestroyBingMapsLayerKeyPortalCreatedCallback(mHandle, mKeyPortalCreatedCallbackHandle);
      mKeyPortalCreatedCallbackHandle = 0;
      mKeyPortalCreatedCallbackListener = null;
    }
  }

  private static native long nativeCreate(long portal, int bingMapsLayerStyle);
  private static native long nativeCreate2(String bingMapsKey, int bingMapsLayerStyle);
  private static native long nativeClone(long handle);
  private static native byte[] nativeGetCulture(long handle);
  private static native void nativeSetCulture(long handle, String culture);
  private static native byte[] nativeGetKey(long handle);
  private static native void nativeSetKey(long handle, String key);
  private static native long nativeSetKeyPortalCreatedCallback(long handle, Object callback);
  private static native void nativeDestroyBingMapsLayerKeyPortalCreatedCallback(long handle, long callbackHandle);
  private static native long nativeGetPortal(long handle);
  private static native int nativeGetStyle(long handle);

  @Override
  public void dispose() {
    // Runs first, so the callback teardown receives this layer's mHandle before super.dispose
    // runs.
    disposeKeyPortalCreatedCallback();
    super.dispose();
  }
}
