package com.sytenix.internal.jni;

public class CoreKMLLayer extends CoreLayer {


  public CoreKMLLayer() {
  }

  public CoreKMLLayer(CoreItem item) {
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreKMLLayer(CoreKMLDataset kmlDataset) {
    mHandle = nativeCreate2((kmlDataset != null ? kmlDataset.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLLayer createCoreKMLLayerFromHandle(final long handle) {
    CoreKMLLayer result = null;
    if (handle != 0) {
      result = new CoreKMLLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreKMLLayer clone() {
    return CoreKMLLayer.createCoreKMLLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreKMLDataset getDataset() {
    return CoreKMLDataset.createCoreKMLDatasetFromHandle(nativeGetDataset(getHandle()));
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(long kmlDataset);
  private static native long nativeClone(long handle);
  private static native long nativeGetDataset(long handle);
}
