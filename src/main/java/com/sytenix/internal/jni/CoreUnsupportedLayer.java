/*
 * Layer wrapper for the unsupported layer type; it adds only a handle factory and a clone.
 */
package com.sytenix.internal.jni;

public class CoreUnsupportedLayer extends CoreLayer {


  public CoreUnsupportedLayer() {
  }

  public static CoreUnsupportedLayer createCoreUnsupportedLayerFromHandle(final long handle) {
    CoreUnsupportedLayer result = null;
    if (handle != 0) {
      result = new CoreUnsupportedLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreUnsupportedLayer clone() {
    // The copy gets its own handle from nativeClone and is disposed separately from this object; a
    // 0 result gives null.
    return CoreUnsupportedLayer.createCoreUnsupportedLayerFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);
}
