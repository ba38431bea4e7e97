/*
 * Wraps a native web tiled layer. It is built either from a URL template plus an optional vector,
 * tile info and envelope, or by adopting an existing handle through the factory. Clone and the
 * getters call static native methods with the handle, and text comes back as UTF-8 bytes.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreWebTiledLayer extends CoreServiceImageTiledLayer {


  public CoreWebTiledLayer() {
  }

  public CoreWebTiledLayer(String urlTemplate, CoreVector vector, CoreTileInfo tileInfo, CoreEnvelope envelope) {
    // A null vector, tile info or envelope is passed to native as handle 0.
    mHandle = nativeCreate(urlTemplate, (vector != null ? vector.getHandle() : 0), (tileInfo != null ? tileInfo.getHandle() : 0), (envelope != null ? envelope.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreWebTiledLayer createCoreWebTiledLayerFromHandle(final long handle) {
    CoreWebTiledLayer result = null;
    if (handle != 0) {
      result = new CoreWebTiledLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreWebTiledLayer clone() {
    // The handle from nativeClone is adopted by the factory, so a zero result gives null and any
    // other is owned by the returned wrapper.
    return CoreWebTiledLayer.createCoreWebTiledLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreArray getSubDomains() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSubDomains(getHandle()));
  }

  public String getTemplateURI() {
    byte[] bytes = nativeGetTemplateURI(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(String urlTemplate, long vector, long tileInfo, long envelope);
  private static native long nativeClone(long handle);
  private static native long nativeGetSubDomains(long handle);
  private static native byte[] nativeGetTemplateURI(long handle);
}
