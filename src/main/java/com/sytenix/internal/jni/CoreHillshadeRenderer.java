/*
 * Wraps a native hillshade raster renderer whose seven settings are passed to the constructor;
 * this class offers getters only, each reading native code through the inherited mHandle.
 */
package com.sytenix.internal.jni;

public class CoreHillshadeRenderer extends CoreRasterRenderer {


  /**
   * Creates no native object; the factory assigns the handle later.
   */
  public CoreHillshadeRenderer() {
  }

  public CoreHillshadeRenderer(double altitude, double azimuth, double zFactor, CoreSlopeType slopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth) {
    // The slope type enum is converted to its int value, so a null slopeType throws
    // NullPointerException before native creation; the other six values pass through unchanged.
    mHandle = nativeCreate(altitude, azimuth, zFactor, slopeType.getValue(), pixelSizeFactor, pixelSizePower, outputBitDepth);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreHillshadeRenderer createCoreHillshadeRendererFromHandle(final long handle) {
    CoreHillshadeRenderer result = null;
    if (handle != 0) {
      result = new CoreHillshadeRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public double getAltitude() {
    return nativeGetAltitude(getHandle());
  }

  public double getAzimuth() {
    return nativeGetAzimuth(getHandle());
  }

  public int getOutputBitDepth() {
    // Bit depth is an int in both directions, matching the constructor argument.
    return nativeGetOutputBitDepth(getHandle());
  }

  public double getPixelSizeFactor() {
    return nativeGetPixelSizeFactor(getHandle());
  }

  public double getPixelSizePower() {
    return nativeGetPixelSizePower(getHandle());
  }

  public CoreSlopeType getSlopeType() {
    // The stored int is mapped back to CoreSlopeType with fromValue, the reverse of the
    // constructor's getValue.
    return CoreSlopeType.fromValue(nativeGetSlopeType(getHandle()));
  }

  public double getZFactor() {
    return nativeGetZFactor(getHandle());
  }

  private static native long nativeCreate(double altitude, double azimuth, double zFactor, int slopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth);
  private static native double nativeGetAltitude(long handle);
  private static native double nativeGetAzimuth(long handle);
  private static native int nativeGetOutputBitDepth(long handle);
  private static native double nativeGetPixelSizeFactor(long handle);
  private static native double nativeGetPixelSizePower(long handle);
  private static native int nativeGetSlopeType(long handle);
  private static native double nativeGetZFactor(long handle);
}
