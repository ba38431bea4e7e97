/*
 * Renderer wrapper for the unsupported type; it adds a handle factory and a clone made in native
 * code.
 */
package com.sytenix.internal.jni;

public class CoreUnsupportedRenderer extends CoreRenderer {


  public CoreUnsupportedRenderer() {
  }

  public static CoreUnsupportedRenderer createCoreUnsupportedRendererFromHandle(final long handle) {
    CoreUnsupportedRenderer result = null;
    if (handle != 0) {
      result = new CoreUnsupportedRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreUnsupportedRenderer clone() {
    // The copy owns the new handle returned by nativeClone and must be disposed separately; a 0
    // handle gives null.
    return CoreUnsupportedRenderer.createCoreUnsupportedRendererFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);
}
