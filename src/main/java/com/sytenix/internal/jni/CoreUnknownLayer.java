/*
 * Layer wrapper for the unknown layer type; it adds a handle factory and a native clone.
 */
package com.sytenix.internal.jni;

public class CoreUnknownLayer extends CoreLayer {


  public CoreUnknownLayer() {
  }

  public static CoreUnknownLayer createCoreUnknownLayerFromHandle(final long handle) {
    CoreUnknownLayer result = null;
    if (handle != 0) {
      result = new CoreUnknownLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreUnknownLayer clone() {
    // Returns a new wrapper over the handle from nativeClone, or null if that handle is 0; this
    // object is left unchanged.
    return CoreUnknownLayer.createCoreUnknownLayerFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);
}
