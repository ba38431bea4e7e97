/*
 * Raster renderer wrapper whose native handle comes from a colormap, from a vector or from a raw
 * handle; the handle field itself is inherited from CoreRasterRenderer.
 */
package com.sytenix.internal.jni;

public class CoreColormapRenderer extends CoreRasterRenderer {


  public CoreColormapRenderer() {
  }

  public CoreColormapRenderer(CoreColormap colormap) {
    // A null argument becomes handle 0, and the native result is stored directly in the inherited
    // handle field.
    mHandle = nativeCreate((colormap != null ? colormap.getHandle() : 0));
  }

  public CoreColormapRenderer(CoreVector vector) {
    mHandle = nativeCreate2((vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreColormapRenderer createCoreColormapRendererFromHandle(final long handle) {
    CoreColormapRenderer result = null;
    if (handle != 0) {
      result = new CoreColormapRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreColormap getColormap() {
    // Each call wraps the handle returned by the native side in a new CoreColormap, which then
    // owns that handle.
    return CoreColormap.createCoreColormapFromHandle(nativeGetColormap(getHandle()));
  }

  private static native long nativeCreate(long colormap);
  private static native long nativeCreate2(long vector);
  private static native long nativeGetColormap(long handle);
}
