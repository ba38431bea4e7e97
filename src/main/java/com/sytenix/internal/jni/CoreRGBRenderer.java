/*
 * Builds an RGB stretch renderer in native code and reads back its band indexes, weights,
 * pansharpen type and panchromatic raster. The two constructors differ only in whether pansharpen
 * settings are sent, and both map null object arguments to handle zero. mHandle is inherited from
 * CoreBaseStretchRenderer; this class declares no handle field and no dispose of its own.
 */
package com.sytenix.internal.jni;

public class CoreRGBRenderer extends CoreBaseStretchRenderer {


  /**
   * Sets no handle itself. createCoreRGBRendererFromHandle assigns one afterwards.
   */
  public CoreRGBRenderer() {
  }

  public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector vector, CoreVector vector2, boolean estimateStatistics) {
    mHandle = nativeCreate((stretchParameters != null ? stretchParameters.getHandle() : 0), (vector != null ? vector.getHandle() : 0), (vector2 != null ? vector2.getHandle() : 0), estimateStatistics);
  }

  public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector vector, CoreVector vector2, boolean estimateStatistics, CorePansharpenType pansharpenType, CoreRaster raster, CoreVector vector3) {
    // pansharpenType must not be null, because getValue is called on it directly. The raster and
    // the three vectors may be null and are sent as zero.
    mHandle = nativeCreate2((stretchParameters != null ? stretchParameters.getHandle() : 0), (vector != null ? vector.getHandle() : 0), (vector2 != null ? vector2.getHandle() : 0), estimateStatistics, pansharpenType.getValue(), (raster != null ? raster.getHandle() : 0), (vector3 != null ? vector3.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRGBRenderer createCoreRGBRendererFromHandle(final long handle) {
    CoreRGBRenderer result = null;
    if (handle != 0) {
      result = new CoreRGBRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArray getBandIndexes() {
    return CoreArray.createCoreArrayFromHandle(nativeGetBandIndexes(getHandle()));
  }

  public CoreRaster getPanchromaticRaster() {
    return CoreRaster.createCoreRasterFromHandle(nativeGetPanchromaticRaster(getHandle()));
  }

  public CorePansharpenType getPansharpenType() {
    // Maps the native int back to the enum through fromValue.
    return CorePansharpenType.fromValue(nativeGetPansharpenType(getHandle()));
  }

  public CoreArray getWeights() {
    return CoreArray.createCoreArrayFromHandle(nativeGetWeights(getHandle()));
  }

  private static native long nativeCreate(long stretchParameters, long vector, long vector2, boolean estimateStatistics);
  private static native long nativeCreate2(long stretchParameters, long vector, long vector2, boolean estimateStatistics, int pansharpenType, long raster, long vector3);
  private static native long nativeGetBandIndexes(long handle);
  private static native long nativeGetPanchromaticRaster(long handle);
  private static native int nativeGetPansharpenType(long handle);
  private static native long nativeGetWeights(long handle);
}
