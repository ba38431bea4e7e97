/*
 * Wraps a native WMTS tiled layer. It is built either from a service URL with layer and tile
 * matrix set ids, or from layer info and tile matrix set objects, and every form also takes a tile
 * image format. The constructors pass the format as its int value and any wrapper arguments as
 * their raw handles. The getters read the layer's settings back, decoding UTF-8 text and wrapping
 * returned handles in Java objects. The handle is kept in the inherited mHandle field.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreWMTSLayer extends CoreImageTiledLayer {


  public CoreWMTSLayer() {
  }

  public CoreWMTSLayer(String url, String layerId, String tileMatrixSetId, CoreTileImageFormat tileImageFormat) {
    // tileImageFormat must not be null, since getValue is called on it; the strings go to native
    // code unchanged.
    mHandle = nativeCreate(url, layerId, tileMatrixSetId, tileImageFormat.getValue());
  }

  public CoreWMTSLayer(CoreWMTSLayerInfo wmtsLayerInfo, CoreWMTSTileMatrixSet wmtsTileMatrixSet, CoreTileImageFormat tileImageFormat) {
    // A null info or tile matrix set is passed as handle zero rather than rejected here.
    mHandle = nativeCreate2((wmtsLayerInfo != null ? wmtsLayerInfo.getHandle() : 0), (wmtsTileMatrixSet != null ? wmtsTileMatrixSet.getHandle() : 0), tileImageFormat.getValue());
  }

  public CoreWMTSLayer(CoreWMTSLayerInfo wmtsLayerInfo, CoreTileImageFormat tileImageFormat) {
    // Same null-to-zero mapping as the constructor above, with no tile matrix set argument.
    mHandle = nativeCreate3((wmtsLayerInfo != null ? wmtsLayerInfo.getHandle() : 0), tileImageFormat.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreWMTSLayer createCoreWMTSLayerFromHandle(final long handle) {
    CoreWMTSLayer result = null;
    if (handle != 0) {
      result = new CoreWMTSLayer();
      // Sets the inherited handle directly; a zero input returns null before any wrapper is made.
      result.mHandle = handle;
    }
    return result;
  }

  public CoreWMTSLayer clone() {
    // A zero handle from the native clone gives null through the factory above.
    return CoreWMTSLayer.createCoreWMTSLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreDictionary getCustomParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
  }

  public String getLayerId() {
    byte[] bytes = nativeGetLayerId(getHandle());
    // A null byte array maps to null rather than an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreWMTSLayerInfo getLayerInfo() {
    // Zero from native code gives null; otherwise the caller gets a new CoreWMTSLayerInfo that
    // owns the handle.
    return CoreWMTSLayerInfo.createCoreWMTSLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
  }

  public CoreTileImageFormat getPreferredImageFormat() {
    // The stored format comes back as an int and is mapped to a CoreTileImageFormat constant.
    return CoreTileImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
  }

  public CoreWMTSTileMatrixSet getTileMatrixSet() {
    return CoreWMTSTileMatrixSet.createCoreWMTSTileMatrixSetFromHandle(nativeGetTileMatrixSet(getHandle()));
  }

  public String getTileMatrixSetId() {
    byte[] bytes = nativeGetTileMatrixSetId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(String url, String layerId, String tileMatrixSetId, int tileImageFormat);
  private static native long nativeCreate2(long wmtsLayerInfo, long wmtsTileMatrixSet, int tileImageFormat);
  private static native long nativeCreate3(long wmtsLayerInfo, int tileImageFormat);
  private static native long nativeClone(long handle);
  private static native long nativeGetCustomParameters(long handle);
  private static native byte[] nativeGetLayerId(long handle);
  private static native long nativeGetLayerInfo(long handle);
  private static native int nativeGetPreferredImageFormat(long handle);
  private static native long nativeGetTileMatrixSet(long handle);
  private static native byte[] nativeGetTileMatrixSetId(long handle);
  private static native byte[] nativeGetUrl(long handle);
}
