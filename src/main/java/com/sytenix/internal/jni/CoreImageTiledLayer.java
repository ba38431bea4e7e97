/*
 * Extends the image adjustment layer with tiles that Java code supplies. Native code asks for a
 * tile by calling onTileRequest with a tile key handle and withdraws a request through
 * onCancelTileRequest. The Java side answers with setTile, setTileWithResponse or setNoDataTile.
 * Each callback kind keeps its own native registration handle and a weakly held listener. dispose
 * releases both registrations before the inherited disposal runs, because those release calls use
 * mHandle.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public class CoreImageTiledLayer extends CoreImageAdjustmentLayer {

  /**
   * Registration for the cancel callback; 0 means none. It is kept apart from the request
   * registration, even though both use the same listener type.
   */
  private long mCancelTileRequestCallbackHandle;
  /**
   * A weak reference, so the caller must keep the listener strongly reachable or cancel events are
   * dropped.
   */
  private WeakReference<CoreTileCallbackListener> mCancelTileRequestCallbackListener;
  private long mTileRequestCallbackHandle;
  private WeakReference<CoreTileCallbackListener> mTileRequestCallbackListener;

  public CoreImageTiledLayer() {
  }

  public CoreImageTiledLayer(CoreTileInfo tileInfo, CoreEnvelope envelope) {
    // A null tile info or envelope is sent as handle 0.
    mHandle = nativeCreate((tileInfo != null ? tileInfo.getHandle() : 0), (envelope != null ? envelope.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreImageTiledLayer createCoreImageTiledLayerFromHandle(final long handle) {
    CoreImageTiledLayer result = null;
    if (handle != 0) {
      result = new CoreImageTiledLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreImageTiledLayer clone() {
    // The clone is wrapped in a new instance whose callback fields start at 0, since only the
    // handle is set on it; handle 0 yields null.
    return CoreImageTiledLayer.createCoreImageTiledLayerFromHandle(nativeClone(getHandle()));
  }

  public void setCancelTileRequestCallback(CoreTileCallbackListener cancelTileRequestCallback) {
    // The previous registration is released first, so only one exists at a time; null just clears
    // it.
    disposeCancelTileRequestCallback();
    if (cancelTileRequestCallback != null) {
      mCancelTileRequestCallbackListener = new WeakReference<>(cancelTileRequestCallback);
      // This object is registered, and native code calls onCancelTileRequest on it; the listener
      // is reached only through the weak reference.
      mCancelTileRequestCallbackHandle = nativeSetCancelTileRequestCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onCancelTileRequest(long tileKey) {
    // The key wrapper is built before the listener check, and it is null when native code passes
    // 0.
    CoreTileKey tileKeyValue = CoreTileKey.createCoreTileKeyFromHandle(tileKey);
    CoreTileCallbackListener l = mCancelTileRequestCallbackListener != null ? mCancelTileRequestCallbackListener.get() : null;
    if (l != null) {
      // Request and cancel listeners share the tile method, so a listener can tell which event
      // fired only by which setter registered it.
      l.tile(tileKeyValue);
    }
  }

  public void setNoDataTile(CoreTileKey noDataTile) {
    nativeSetNoDataTile(getHandle(), (noDataTile != null ? noDataTile.getHandle() : 0));
  }

  public CoreImageTiledLayer setTile(CoreTileKey tile, byte[] data) {
    // The result is a new wrapper around whatever handle native code returns, or null for 0; a
    // null tile key is sent as 0.
    return CoreImageTiledLayer.createCoreImageTiledLayerFromHandle(nativeSetTile(getHandle(), (tile != null ? tile.getHandle() : 0), data));
  }

  public void setTileRequestCallback(CoreTileCallbackListener tileRequestCallback) {
    disposeTileRequestCallback();
    if (tileRequestCallback != null) {
      mTileRequestCallbackListener = new WeakReference<>(tileRequestCallback);
      mTileRequestCallbackHandle = nativeSetTileRequestCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onTileRequest(long tileKey) {
    CoreTileKey tileKeyValue = CoreTileKey.createCoreTileKeyFromHandle(tileKey);
    CoreTileCallbackListener l = mTileRequestCallbackListener != null ? mTileRequestCallbackListener.get() : null;
    if (l != null) {
      l.tile(tileKeyValue);
    }
  }

  public CoreImageTiledLayer setTileWithResponse(CoreTileKey tileWithResponse, Object userDefinedError) {
    // userDefinedError goes to native code as a plain Object, with no conversion.
    return CoreImageTiledLayer.createCoreImageTiledLayerFromHandle(nativeSetTileWithResponse(getHandle(), (tileWithResponse != null ? tileWithResponse.getHandle() : 0), userDefinedError));
  }

  public String getAttribution() {
    // A null byte array maps to a null String; otherwise the bytes are decoded as UTF-8.
    byte[] bytes = nativeGetAttribution(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setAttribution(String attribution) {
    // The setter takes a Java String, while the getter reads the value back as UTF-8 bytes.
    nativeSetAttribution(getHandle(), attribution);
  }

  public CoreNoDataTileBehavior getNoDataTileBehavior() {
    return CoreNoDataTileBehavior.fromValue(nativeGetNoDataTileBehavior(getHandle()));
  }

  public void setNoDataTileBehavior(CoreNoDataTileBehavior noDataTileBehavior) {
    // noDataTileBehavior must not be null, because getValue is called on it directly.
    nativeSetNoDataTileBehavior(getHandle(), noDataTileBehavior.getValue());
  }

  public CoreTileInfo getTileInfo() {
    return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
  }

  private void disposeCancelTileRequestCallback() {
    // Handle 0 means nothing is registered, so calling this again does nothing.
    if (mCancelTileRequestCallbackHandle != 0) {
      nativeDestroyImageTiledLayerCancelTileRequestCallback(mHandle, mCancelTileRequestCallbackHandle);
      mCancelTileRequestCallbackHandle = 0;
      mCancelTileRequestCallbackListener = null;
    }
  }

  private void disposeTileRequestCallback() {
    if (mTileRequestCallbackHandle != 0) {
      nativeDestroyImageTiledLayerTileRequestCallback(mHandle, mTileRequestCallbackHandle);
      mTileRequestCallbackHandle = 0;
      mTileRequestCallbackListener = null;
    }
  }

  private static native long nativeCreate(long tileInfo, long envelope);
  private static native long nativeClone(long handle);
  private static native long nativeSetCancelTileRequestCallback(long handle, Object callback);
  private static native void nativeDestroyImageTiledLayerCancelTileRequestCallback(long handle, long callbackHandle);
  private static native void nativeSetNoDataTile(long handle, long noDataTile);
  private static native long nativeSetTile(long handle, long tile, byte[] data);
  private static native long nativeSetTileRequestCallback(long handle, Object callback);
  private static native void nativeDestroyImageTiledLayerTileRequestCallback(long handle, long callbackHandle);
  private static native long nativeSetTileWithResponse(long handle, long tileWithResponse, Object userDefinedError);
  private static native byte[] nativeGetAttribution(long handle);
  private static native void nativeSetAttribution(long handle, String attribution);
  private static native int nativeGetNoDataTileBehavior(long handle);
  private static native void nativeSetNoDataTileBehavior(long handle, int noDataTileBehavior);
  private static native long nativeGetTileInfo(long handle);

  @Override
  public void dispose() {
    // The callbacks are released while mHandle is still valid, because their native release calls
    // pass it; super.dispose runs after them.
    disposeCancelTileRequestCallback();
    disposeTileRequestCallback();
    super.dispose();
  }
}
