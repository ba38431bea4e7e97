package com.sytenix.internal.jni;

public class CoreRasterLayer extends CoreImageAdjustmentLayer implements CorePopupSource {


  public CoreRasterLayer() {
  }

  public CoreRasterLayer(CoreItem item) {
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreRasterLayer(CoreRaster raster) {
    mHandle = nativeCreate2((raster != null ? raster.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRasterLayer createCoreRasterLayerFromHandle(final long handle) {
    CoreRasterLayer result = null;
    if (handle != 0) {
      result = new CoreRasterLayer();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public boolean getIsPopupEnabled() {
    return nativeGetIsPopupEnabled(getHandle());
  }

  @Override
  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  @Override
  public void setIsPopupEnabled(boolean value) {
    nativeSetIsPopupEnabled(getHandle(), value);
  }

  @Override
  public void setPopupDefinition(CorePopupDefinition value) {
    nativeSetPopupDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public CoreRasterLayer clone() {
    return CoreRasterLayer.createCoreRasterLayerFromHandle(nativeClone(getHandle()));
  }

  public void setRenderer(CoreRasterRenderer renderer) {
    nativeSetRenderer(getHandle(), (renderer != null ? renderer.getHandle() : 0));
  }

  public CoreRaster getRaster() {
    return CoreRaster.createCoreRasterFromHandle(nativeGetRaster(getHandle()));
  }

  public CoreRasterRenderer getRenderer() {
    return CoreRasterRenderer.createFromHandle(nativeGetRenderer(getHandle()));
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(long raster);
  private static native boolean nativeGetIsPopupEnabled(long handle);
  private static native long nativeGetPopupDefinition(long handle);
  private static native void nativeSetIsPopupEnabled(long handle, boolean value);
  private static native void nativeSetPopupDefinition(long handle, long value);
  private static native long nativeClone(long handle);
  private static native void nativeSetRenderer(long handle, long renderer);
  private static native long nativeGetRaster(long handle);
  private static native long nativeGetRenderer(long handle);
}
