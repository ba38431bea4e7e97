/*
 * Wraps a native layer handle. The factory turns a nonzero handle into a wrapper and zero into
 * null, and clone asks the native side for a copy and wraps the returned handle.
 */
package com.sytenix.internal.jni;

public class CoreOpenStreetMapLayer extends CoreWebTiledLayer {


  public CoreOpenStreetMapLayer() {
  }

  public static CoreOpenStreetMapLayer createCoreOpenStreetMapLayerFromHandle(final long handle) {
    CoreOpenStreetMapLayer result = null;
    if (handle != 0) {
      result = new CoreOpenStreetMapLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreOpenStreetMapLayer clone() {
    return CoreOpenStreetMapLayer.createCoreOpenStreetMapLayerFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);
}
