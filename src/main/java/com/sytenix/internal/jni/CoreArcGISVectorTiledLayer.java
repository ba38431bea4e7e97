/*
 * Wraps a native vector tile layer built from an item, a URI, or a vector tile cache paired with
 * an item resource cache. Calls forward mHandle to static native methods. The API key and URI come
 * back as UTF-8 bytes and are decoded, and each object getter wraps the returned handle with that
 * type's factory, giving a new wrapper per call.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreArcGISVectorTiledLayer extends CoreLayer implements CoreAPIKeyResource {


  public CoreArcGISVectorTiledLayer() {
  }

  public CoreArcGISVectorTiledLayer(CoreItem item) {
    // A null item is passed to native code as handle 0.
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreArcGISVectorTiledLayer(String uri) {
    // The URI is handed over as a Java String, while getUri decodes UTF-8 bytes on the way back.
    mHandle = nativeCreate2(uri);
  }

  public CoreArcGISVectorTiledLayer(CoreVectorTileCache vectorTileCache, CoreItemResourceCache itemResourceCache) {
    // Each cache is checked separately, so either one may be null and is then sent as handle 0.
    mHandle = nativeCreate3((vectorTileCache != null ? vectorTileCache.getHandle() : 0), (itemResourceCache != null ? itemResourceCache.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcGISVectorTiledLayer createCoreArcGISVectorTiledLayerFromHandle(final long handle) {
    CoreArcGISVectorTiledLayer result = null;
    if (handle != 0) {
      result = new CoreArcGISVectorTiledLayer();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public String getAPIKey() {
    // A null byte array from native code gives null, not an empty string.
    byte[] bytes = nativeGetAPIKey(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public void setAPIKey(String apiKey) {
    nativeSetAPIKey(getHandle(), apiKey);
  }

  public CoreArcGISVectorTiledLayer clone() {
    // Uses the typed factory, so a copy is a CoreArcGISVectorTiledLayer, or null when native code
    // returns 0.
    return CoreArcGISVectorTiledLayer.createCoreArcGISVectorTiledLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreItemResourceCache getItemResourceCache() {
    // The returned handle is wrapped in a new CoreItemResourceCache object on every call.
    return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetItemResourceCache(getHandle()));
  }

  public CoreVectorTileSourceInfo getSourceInfo() {
    return CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(nativeGetSourceInfo(getHandle()));
  }

  public CoreVectorTileStyle getStyle() {
    return CoreVectorTileStyle.createCoreVectorTileStyleFromHandle(nativeGetStyle(getHandle()));
  }

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreVectorTileCache getVectorTileCache() {
    // Wraps the returned handle in a new CoreVectorTileCache object each time.
    return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetVectorTileCache(getHandle()));
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(String uri);
  private static native long nativeCreate3(long vectorTileCache, long itemResourceCache);
  private static native byte[] nativeGetAPIKey(long handle);
  private static native void nativeSetAPIKey(long handle, String apiKey);
  private static native long nativeClone(long handle);
  private static native long nativeGetItemResourceCache(long handle);
  private static native long nativeGetSourceInfo(long handle);
  private static native long nativeGetStyle(long handle);
  private static native byte[] nativeGetUri(long handle);
  private static native long nativeGetVectorTileCache(long handle);
}
