/*
 * Wraps a native mobile basemap layer. No constructor here creates a native object, so a usable
 * instance comes from the factory method. Clone, path and sublayer ids are each read through the
 * inherited handle.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreMobileBasemapLayer extends CoreLayer {


  public CoreMobileBasemapLayer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMobileBasemapLayer createCoreMobileBasemapLayerFromHandle(final long handle) {
    CoreMobileBasemapLayer result = null;
    if (handle != 0) {
      result = new CoreMobileBasemapLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreMobileBasemapLayer clone() {
    // The clone is a separate wrapper around the new handle that native clone returns, built
    // through the same factory, so it owns and later releases that handle on its own.
    return CoreMobileBasemapLayer.createCoreMobileBasemapLayerFromHandle(nativeClone(getHandle()));
  }

  public String getPath() {
    byte[] bytes = nativeGetPath(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreArray getSublayerIds() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSublayerIds(getHandle()));
  }

  private static native long nativeClone(long handle);
  private static native byte[] nativeGetPath(long handle);
  private static native long nativeGetSublayerIds(long handle);
}
