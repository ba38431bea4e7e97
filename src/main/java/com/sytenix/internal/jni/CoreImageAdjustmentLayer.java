/*
 * Adds brightness, contrast and gamma to the inherited layer wrapper; each is a float read or
 * written straight through the inherited mHandle. Disposal is inherited, and this class only adds
 * the native calls. clone asks native code for a copy and wraps it in a new instance of this
 * class.
 */
package com.sytenix.internal.jni;

public class CoreImageAdjustmentLayer extends CoreLayer {


  public CoreImageAdjustmentLayer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreImageAdjustmentLayer createCoreImageAdjustmentLayerFromHandle(final long handle) {
    CoreImageAdjustmentLayer result = null;
    if (handle != 0) {
      result = new CoreImageAdjustmentLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreImageAdjustmentLayer clone() {
    // The copy gets its own handle and wrapper; handle 0 from native code yields null.
    return CoreImageAdjustmentLayer.createCoreImageAdjustmentLayerFromHandle(nativeClone(getHandle()));
  }

  public float getBrightness() {
    return nativeGetBrightness(getHandle());
  }

  public void setBrightness(float brightness) {
    // No range check is done here; the float goes to native code unchanged, and the same holds for
    // contrast and gamma.
    nativeSetBrightness(getHandle(), brightness);
  }

  public float getContrast() {
    return nativeGetContrast(getHandle());
  }

  public void setContrast(float contrast) {
    nativeSetContrast(getHandle(), contrast);
  }

  public float getGamma() {
    return nativeGetGamma(getHandle());
  }

  public void setGamma(float gamma) {
    nativeSetGamma(getHandle(), gamma);
  }

  private static native long nativeClone(long handle);
  private static native float nativeGetBrightness(long handle);
  private static native void nativeSetBrightness(long handle, float brightness);
  private static native float nativeGetContrast(long handle);
  private static native void nativeSetContrast(long handle, float contrast);
  private static native float nativeGetGamma(long handle);
  private static native void nativeSetGamma(long handle, float gamma);
}
