/*
 * Wraps a native fill symbol layer. Its factory returns null for handle 0, and clone copies the
 * native object and wraps the copy as this exact class.
 */
package com.sytenix.internal.jni;

public class CoreFillSymbolLayer extends CoreSymbolLayer {


  public CoreFillSymbolLayer() {
  }

  public static CoreFillSymbolLayer createCoreFillSymbolLayerFromHandle(final long handle) {
    CoreFillSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreFillSymbolLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreFillSymbolLayer clone() {
    return CoreFillSymbolLayer.createCoreFillSymbolLayerFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);
}
