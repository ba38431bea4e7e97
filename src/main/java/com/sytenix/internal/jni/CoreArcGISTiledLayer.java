/*
 * Wraps a native tiled image layer built from an item, a tile cache, a URI or JSON text. Getters
 * and setters forward mHandle to static native methods. String results arrive as UTF-8 bytes and
 * are decoded, and returned object handles are wrapped by each type's factory. Clone and fromJSON
 * both go through the typed factory, so they always yield CoreArcGISTiledLayer or null.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreArcGISTiledLayer extends CoreImageTiledLayer implements CoreAPIKeyResource, CoreRefreshable {


  public CoreArcGISTiledLayer() {
  }

  public CoreArcGISTiledLayer(CoreItem item) {
    // A null item becomes handle 0 in the native call.
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreArcGISTiledLayer(CoreTileCache tileCache) {
    // A null tile cache is passed as handle 0.
    mHandle = nativeCreate2((tileCache != null ? tileCache.getHandle() : 0));
  }

  public CoreArcGISTiledLayer(String uri) {
    mHandle = nativeCreate3(uri);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcGISTiledLayer createCoreArcGISTiledLayerFromHandle(final long handle) {
    CoreArcGISTiledLayer result = null;
    if (handle != 0) {
      result = new CoreArcGISTiledLayer();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public String getAPIKey() {
    // The key arrives as UTF-8 bytes and a null array gives null, while setAPIKey sends a Java
    // String.
    byte[] bytes = nativeGetAPIKey(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public void setAPIKey(String apiKey) {
    nativeSetAPIKey(getHandle(), apiKey);
  }

  @Override
  public long getRefreshInterval() {
    // The value passes through unchanged in both directions; no range check happens in Java.
    return nativeGetRefreshInterval(getHandle());
  }

  @Override
  public void setRefreshInterval(long refreshInterval) {
    nativeSetRefreshInterval(getHandle(), refreshInterval);
  }

  public static CoreArcGISTiledLayer fromJSON(String json) {
    // Returns null when native code yields a zero handle for the JSON text.
    return CoreArcGISTiledLayer.createCoreArcGISTiledLayerFromHandle(nativeFromJSON(json));
  }

  public CoreArcGISTiledLayer clone() {
    // The typed factory always produces a CoreArcGISTiledLayer wrapper for the copy, or null for a
    // zero handle.
    return CoreArcGISTiledLayer.createCoreArcGISTiledLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreTileCache getTileCache() {
    return CoreTileCache.createCoreTileCacheFromHandle(nativeGetTileCache(getHandle()));
  }

  public CoreArrayObservable getTiledSublayers() {
    // Returns an observable array wrapper rather than a plain CoreArray.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetTiledSublayers(getHandle()));
  }

  public CoreArcGISMapServiceInfo getMapServiceInfo() {
    return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
  }

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(long tileCache);
  private static native long nativeCreate3(String uri);
  private static native byte[] nativeGetAPIKey(long handle);
  private static native void nativeSetAPIKey(long handle, String apiKey);
  private static native long nativeGetRefreshInterval(long handle);
  private static native void nativeSetRefreshInterval(long handle, long refreshInterval);
  private static native long nativeFromJSON(String json);
  private static native long nativeClone(long handle);
  private static native long nativeGetTileCache(long handle);
  private static native long nativeGetTiledSublayers(long handle);
  private static native long nativeGetMapServiceInfo(long handle);
  private static native byte[] nativeGetUri(long handle);
}
