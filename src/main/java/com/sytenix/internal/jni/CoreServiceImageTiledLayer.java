/*
 * Wraps a native tiled image layer handle. clone asks native for a copy and wraps the returned
 * handle, so a zero result gives null instead of a layer.
 */
package com.sytenix.internal.jni;

public class CoreServiceImageTiledLayer extends CoreImageTiledLayer {


  public CoreServiceImageTiledLayer() {
  }

  public static CoreServiceImageTiledLayer createCoreServiceImageTiledLayerFromHandle(final long handle) {
    CoreServiceImageTiledLayer result = null;
    if (handle != 0) {
      result = new CoreServiceImageTiledLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreServiceImageTiledLayer clone() {
    return CoreServiceImageTiledLayer.createCoreServiceImageTiledLayerFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);
}
