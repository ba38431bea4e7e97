/*
 * Adds WMS-specific access to the sublayer wrapper it extends: reading and setting the current
 * style, cloning, and fetching the layer description. Its native handle is kept in the inherited
 * mHandle field.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreWMSSublayer extends CoreArcGISSublayer {


  public CoreWMSSublayer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreWMSSublayer createCoreWMSSublayerFromHandle(final long handle) {
    CoreWMSSublayer result = null;
    if (handle != 0) {
      result = new CoreWMSSublayer();
      // mHandle is inherited, and setting it directly is how this factory attaches the handle to
      // the new wrapper.
      result.mHandle = handle;
    }
    return result;
  }

  public CoreWMSSublayer clone() {
    // A zero handle from the native clone gives null through the factory above.
    return CoreWMSSublayer.createCoreWMSSublayerFromHandle(nativeClone(getHandle()));
  }

  public String getCurrentStyle() {
    byte[] bytes = nativeGetCurrentStyle(getHandle());
    // Decoded as UTF-8; a null array gives null.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setCurrentStyle(String currentStyle) {
    // The style goes to native code as a Java String, while the getter receives UTF-8 bytes and
    // decodes them.
    nativeSetCurrentStyle(getHandle(), currentStyle);
  }

  public CoreWMSLayerInfo getSublayerInfo() {
    // The result is a separate wrapper with its own dispose path, apart from this sublayer's.
    return CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(nativeGetSublayerInfo(getHandle()));
  }

  private static native long nativeClone(long handle);
  private static native byte[] nativeGetCurrentStyle(long handle);
  private static native void nativeSetCurrentStyle(long handle, String currentStyle);
  private static native long nativeGetSublayerInfo(long handle);
}
