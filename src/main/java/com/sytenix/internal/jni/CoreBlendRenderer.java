/*
 * Wraps a native blend renderer on top of CoreHillshadeRenderer. The long constructor sends an
 * elevation raster, six vectors, a color ramp and the hillshade settings to one native create
 * call. The getters read settings back and rewrap returned handles as CoreRaster, CoreColorRamp or
 * CoreArray.
 */
package com.sytenix.internal.jni;

public class CoreBlendRenderer extends CoreHillshadeRenderer {


  /**
   * Sets no handle; the factory assigns one after construction.
   */
  public CoreBlendRenderer() {
  }

  public CoreBlendRenderer(CoreRaster raster, CoreVector vector, CoreVector vector2, CoreVector vector3, CoreVector vector4, CoreVector vector5, CoreVector vector6, CoreColorRamp colorRamp, double altitude, double azimuth, double zFactor, CoreSlopeType slopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth) {
    // Object arguments become handles in their original positions, with null sent as 0. slopeType
    // must be non-null because getValue is called on it, and outputBitDepth passes through as a
    // plain int.
    mHandle = nativeCreate((raster != null ? raster.getHandle() : 0), (vector != null ? vector.getHandle() : 0), (vector2 != null ? vector2.getHandle() : 0), (vector3 != null ? vector3.getHandle() : 0), (vector4 != null ? vector4.getHandle() : 0), (vector5 != null ? vector5.getHandle() : 0), (vector6 != null ? vector6.getHandle() : 0), (colorRamp != null ? colorRamp.getHandle() : 0), altitude, azimuth, zFactor, slopeType.getValue(), pixelSizeFactor, pixelSizePower, outputBitDepth);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreBlendRenderer createCoreBlendRendererFromHandle(final long handle) {
    CoreBlendRenderer result = null;
    if (handle != 0) {
      result = new CoreBlendRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreColorRamp getColorRamp() {
    // Each getter rewraps the native result through the target type's factory and keeps no
    // Java-side copy.
    return CoreColorRamp.createCoreColorRampFromHandle(nativeGetColorRamp(getHandle()));
  }

  public CoreRaster getElevationRaster() {
    return CoreRaster.createCoreRasterFromHandle(nativeGetElevationRaster(getHandle()));
  }

  public CoreArray getGammas() {
    // The six array getters from here on each wrap, in a CoreArray, the handle that native code
    // returns for that setting.
    return CoreArray.createCoreArrayFromHandle(nativeGetGammas(getHandle()));
  }

  public CoreArray getNoDataValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetNoDataValues(getHandle()));
  }

  public CoreArray getOutputMaxValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetOutputMaxValues(getHandle()));
  }

  public CoreArray getOutputMinValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetOutputMinValues(getHandle()));
  }

  public CoreArray getSourceMaxValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSourceMaxValues(getHandle()));
  }

  public CoreArray getSourceMinValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSourceMinValues(getHandle()));
  }

  private static native long nativeCreate(long raster, long vector, long vector2, long vector3, long vector4, long vector5, long vector6, long colorRamp, double altitude, double azimuth, double zFactor, int slopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth);
  private static native long nativeGetColorRamp(long handle);
  private static native long nativeGetElevationRaster(long handle);
  private static native long nativeGetGammas(long handle);
  private static native long nativeGetNoDataValues(long handle);
  private static native long nativeGetOutputMaxValues(long handle);
  private static native long nativeGetOutputMinValues(long handle);
  private static native long nativeGetSourceMaxValues(long handle);
  private static native long nativeGetSourceMinValues(long handle);
}
