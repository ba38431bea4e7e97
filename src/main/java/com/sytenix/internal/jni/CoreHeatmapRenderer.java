/*
 * Wraps a native renderer that can be cloned; clone asks native for a copy and wraps the returned
 * handle, giving null if that handle is 0.
 */
package com.sytenix.internal.jni;

public class CoreHeatmapRenderer extends CoreRenderer {


  public CoreHeatmapRenderer() {
  }

  public static CoreHeatmapRenderer createCoreHeatmapRendererFromHandle(final long handle) {
    CoreHeatmapRenderer result = null;
    if (handle != 0) {
      result = new CoreHeatmapRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreHeatmapRenderer clone() {
    return CoreHeatmapRenderer.createCoreHeatmapRendererFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);
}
