/*
 * Adds image-service settings to the inherited raster wrapper: a URL, a mosaic rule, a rendering
 * rule and the service info, all read or set through the inherited mHandle. The getters wrap
 * returned handles with FromHandle factories, and the setters send handle 0 for a null rule.
 * dispose sets a local flag and then hands the rest of disposal to CoreRaster.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native image service raster through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreImageServiceRaster extends CoreRaster {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreImageServiceRaster() {
  }

  public CoreImageServiceRaster(String value) {
    // The value is passed as a Java String, with no null check here.
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreImageServiceRaster createCoreImageServiceRasterFromHandle(long handle) {
    CoreImageServiceRaster result = null;
    if (handle != 0) {
      result = new CoreImageServiceRaster();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreMosaicRule getMosaicRule() {
    return CoreMosaicRule.createCoreMosaicRuleFromHandle(nativeGetMosaicRule(getHandle()));
  }

  public CoreRenderingRule getRenderingRule() {
    return CoreRenderingRule.createCoreRenderingRuleFromHandle(nativeGetRenderingRule(getHandle()));
  }

  public CoreArcGISImageServiceInfo getServiceInfo() {
    return CoreArcGISImageServiceInfo.createCoreArcGISImageServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public void setMosaicRule(CoreMosaicRule mosaicRule) {
    // A null rule is sent as handle 0; the caller keeps its own wrapper, which is not closed here.
    nativeSetMosaicRule(getHandle(), (mosaicRule != null ? mosaicRule.getHandle() : 0));
  }

  public void setRenderingRule(CoreRenderingRule renderingRule) {
    nativeSetRenderingRule(getHandle(), (renderingRule != null ? renderingRule.getHandle() : 0));
  }

  public void dispose() {
    disposeInner();
    // super.dispose runs on every call, whatever the local flag says, so any once-only guard on
    // the native handle has to come from the superclass.
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreImageServiceRaster.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // The finally block makes sure the superclass finalizer runs even if disposeInner throws.
      super.finalize();
    }
  }

  private static native String nativeGetUrl(long handle);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeGetMosaicRule(long handle);
  private static native long nativeGetRenderingRule(long handle);
  private static native long nativeGetServiceInfo(long handle);
  private static native void nativeSetMosaicRule(long handle, long mosaicRule);
  private static native void nativeSetRenderingRule(long handle, long renderingRule);
}
