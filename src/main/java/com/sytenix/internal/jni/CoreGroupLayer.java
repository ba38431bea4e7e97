/*
 * Wraps a native group layer built from a vector of layers. It exposes the child layers, the
 * legend flag and the visibility mode through native calls on the inherited handle, and adds no
 * disposal of its own.
 */
package com.sytenix.internal.jni;

public class CoreGroupLayer extends CoreLayer {


  public CoreGroupLayer() {
  }

  public CoreGroupLayer(CoreVector vector) {
    // A null vector is sent as handle 0.
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGroupLayer createCoreGroupLayerFromHandle(final long handle) {
    CoreGroupLayer result = null;
    if (handle != 0) {
      result = new CoreGroupLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreGroupLayer clone() {
    // Clones on the native side and wraps the handle that native code returns through the factory;
    // a zero result gives null.
    return CoreGroupLayer.createCoreGroupLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreVector getLayers() {
    // Child layers come back as a CoreVector wrapper.
    return CoreVector.createCoreVectorFromHandle(nativeGetLayers(getHandle()));
  }

  public boolean getShowChildrenInLegend() {
    return nativeGetShowChildrenInLegend(getHandle());
  }

  public void setShowChildrenInLegend(boolean showChildrenInLegend) {
    nativeSetShowChildrenInLegend(getHandle(), showChildrenInLegend);
  }

  public CoreGroupVisibilityMode getVisibilityMode() {
    return CoreGroupVisibilityMode.fromValue(nativeGetVisibilityMode(getHandle()));
  }

  public void setVisibilityMode(CoreGroupVisibilityMode visibilityMode) {
    // A null mode throws NullPointerException at getValue before the native call.
    nativeSetVisibilityMode(getHandle(), visibilityMode.getValue());
  }

  private static native long nativeCreate(long vector);
  private static native long nativeClone(long handle);
  private static native long nativeGetLayers(long handle);
  private static native boolean nativeGetShowChildrenInLegend(long handle);
  private static native void nativeSetShowChildrenInLegend(long handle, boolean showChildrenInLegend);
  private static native int nativeGetVisibilityMode(long handle);
  private static native void nativeSetVisibilityMode(long handle, int visibilityMode);
}
